// Stand-in for MPAndroidChart (no registry here serves the library): a line chart as renderers and fill
// formatters see it.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
    float getYChartMin();

    float getYChartMax();
}
