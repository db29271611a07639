// Stand-in for the user-model SDK's insert task (no file of it is in the project): an impression with
// the hour and day since activation, written as one ad_display_records row.
package unnamed;

public class InsertTask implements TimedRecord {
    private final InsertRecord impression;
    private final long hour;
    private final long day;

    public InsertTask(InsertRecord impression, long hour, long day) {
        this.impression = impression;
        this.hour = hour;
        this.day = day;
    }

    @Override public AdRecord getAdRecord() { return impression.toAdRecord(); }
    @Override public long getHourIndex() { return hour; }
    @Override public long getDayIndex() { return day; }
}
