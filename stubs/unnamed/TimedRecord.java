// Stand-in for the user-model SDK's timed display record (no file of it is in the project): an ad record
// with the hour and day since activation that AdDisplayDao stores beside it.
package unnamed;

public interface TimedRecord {
    AdRecord getAdRecord();

    long getHourIndex();

    long getDayIndex();
}
