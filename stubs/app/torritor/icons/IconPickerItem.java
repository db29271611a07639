// Stand-in for the launcher's IconPickerItem (app.torritor, not rebuilt): an icon chosen in the
// icon picker, as a type only.
package app.torritor.icons;

public class IconPickerItem {
}
