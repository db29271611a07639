// Stand-in for MPAndroidChart (no registry here serves the library): a chart's description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
