// Stand-in piece of MagicIndicator (net.lucode.hackware.magicindicator), which no registry here
// serves: its navigator interface (IPagerNavigator) under the name the project's indicators
// (ui.widget.indicator) implement, attach/detach being its onAttachToMagicIndicator and
// onDetachFromMagicIndicator.
package unnamed;

public interface PageIndicator {
    void attach();

    void detach();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
