// Stand-in for MPAndroidChart (no registry here serves the library): a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
