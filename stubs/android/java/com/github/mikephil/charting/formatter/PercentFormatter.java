// Stand-in for com.github.mikephil.charting.formatter.PercentFormatter (MPAndroidChart, not
// served by Maven Central). Plain stand-in, not the vendor's code: formats a value with one
// decimal and a percent sign, such as "30.0 %".
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.util.Locale;

public class PercentFormatter extends ValueFormatter {
    private final PieChart chart;

    public PercentFormatter(PieChart chart) {
        this.chart = chart;
    }

    public PieChart getChart() {
        return chart;
    }

    @Override
    public String getFormattedValue(float value) {
        // No digit grouping, unlike MPAndroidChart: 1234.5 gives "1234.5 %".
        return String.format(Locale.US, "%.1f %%", value);
    }
}
