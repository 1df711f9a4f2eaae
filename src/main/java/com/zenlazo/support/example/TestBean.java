/*
 * Backing bean that supplies three single-bar jCharts bar charts, for interval, register and
 * demand reads, to OutputChart components and tells each one whether to redraw. The action
 * listener resetCharts raises all three reset flags. Each resetChart method rebuilds its chart
 * from a one-value array on every call, returns its current flag and then clears it, so a chart
 * reports true once after each resetCharts call. createChart puts together the data series, axis
 * and legend properties, and getChartTypeProperties picks bar or line styling.
 */
package com.zenlazo.support.example;

import com.icesoft.faces.component.outputchart.OutputChart;

import java.awt.Color;
import java.awt.Font;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;

import javax.faces.event.ActionEvent;

import org.krysalis.jcharts.axisChart.AxisChart;
import org.krysalis.jcharts.chartData.AxisChartDataSet;
import org.krysalis.jcharts.chartData.DataSeries;
import org.krysalis.jcharts.properties.AxisProperties;
import org.krysalis.jcharts.properties.AxisTypeProperties;
import org.krysalis.jcharts.properties.BarChartProperties;
import org.krysalis.jcharts.properties.ChartProperties;
import org.krysalis.jcharts.properties.ChartTypeProperties;
import org.krysalis.jcharts.properties.DataAxisProperties;
import org.krysalis.jcharts.properties.LegendProperties;
import org.krysalis.jcharts.properties.LineChartProperties;
import org.krysalis.jcharts.properties.PointChartProperties;
import org.krysalis.jcharts.properties.util.ChartFont;
import org.krysalis.jcharts.types.ChartType;

public class TestBean
{

    /**
     * Set by resetCharts and cleared by the matching resetChart method after it has reported true.
     */
    private boolean resetIntervalReadChart = false;
    private boolean resetRegisterReadChart = false;
    private boolean resetDemandResetChart = false;

    /**
     * Each array holds one series with one value, laid out as [series][item] for AxisChartDataSet,
     * and the constructor fills the single cell.
     */
    private double[][] intervalReads = new double[1][1];
    private double[][] registerReads = new double[1][1];
    private double[][] demandReads = new double[1][1];

    public TestBean()
    {
        intervalReads[0][0] = 89D;
        registerReads[0][0] = 93D;
        demandReads[0][0] = 93D;
    }

    public boolean isResetDemandResetChart()
    {
        return resetDemandResetChart;
    }

    public void setResetDemandResetChart(boolean resetDemandResetChart)
    {
        this.resetDemandResetChart = resetDemandResetChart;
    }

    public boolean isResetIntervalReadChart()
    {
        return resetIntervalReadChart;
    }

    public void setResetIntervalReadChart(boolean resetIntervalReadChart)
    {
        this.resetIntervalReadChart = resetIntervalReadChart;
    }

    public boolean isResetRegisterReadChart()
    {
        return resetRegisterReadChart;
    }

    public void setResetRegisterReadChart(boolean resetRegisterReadChart)
    {
        this.resetRegisterReadChart = resetRegisterReadChart;
    }


    /**
     * Only raises flags; no chart is rebuilt until the OutputChart calls the matching resetChart
     * method.
     */
    public void resetCharts(ActionEvent event)
    {
        resetIntervalReadChart = true;
        resetRegisterReadChart = true;
        resetDemandResetChart = true;
    }

    /**
     * Builds an orange bar chart 100 wide and 220 high on every call, even when it returns false;
     * after one resetCharts the first call returns true and the next returns false.
     */
    public boolean resetChartOne(OutputChart component)
    {        
        component.setChart(createChart(intervalReads, new String[]{" "}, new String[]{"Interval Reads"},
                                       new Paint[]{new Color(255, 101, 1)}, 100, 220, ChartType.BAR));
        // The flag is read before it is cleared, so this call still reports the reset that was
        // pending.
        boolean doReset = resetIntervalReadChart;
        if (resetIntervalReadChart)
            resetIntervalReadChart = false;
        return doReset;
    }

    public boolean resetChartTwo(OutputChart component)
    {
        component.setChart(createChart(registerReads, new String[]{" "}, new String[]{"Register Reads"},
                                       new Paint[]{new Color(0, 120, 206)}, 100, 220, ChartType.BAR));
        boolean doReset = resetRegisterReadChart;
        if (resetRegisterReadChart)
            resetRegisterReadChart = false;
        return doReset;
    }

    public boolean resetChartThree(OutputChart component)
    {
        component.setChart(createChart(demandReads, new String[]{" "}, new String[]{"Demand Reads"},
                                       new Paint[]{new Color(90, 90, 90)}, 100, 220, ChartType.BAR));
        boolean doReset = resetDemandResetChart;
        if (resetDemandResetChart)
            resetDemandResetChart = false;
        return doReset;
    }

    /**
     * On any exception during building, the stack trace is printed and null is returned, and the
     * caller passes that null to setChart.
     */
    private AxisChart createChart(double[][] data, String[] xAxisLabels,
            String[] legendLabels, Paint[] paints, int width, int height,
            ChartType type)
    {
        AxisChart axisChart = null;
        try 
        {
            String xAxisTitle = null;
            String yAxisTitle = null;
            String title = null;

            // The x-axis, y-axis and chart titles are all null, so none of them is drawn.
            DataSeries dataSeries = new DataSeries(xAxisLabels, xAxisTitle,
                    yAxisTitle, title);

            ChartTypeProperties chartTypeProperties =
                getChartTypeProperties(type, legendLabels);

            AxisChartDataSet axisChartDataSet = new AxisChartDataSet (data, 
                    legendLabels, paints, type, chartTypeProperties);

            dataSeries.addIAxisPlotDataSet (axisChartDataSet);

            ChartProperties chartProperties = new ChartProperties();
            
            AxisProperties axisProperties = new AxisProperties();
            DataAxisProperties dataYAxisProperties =
                    (DataAxisProperties)axisProperties.getYAxisProperties();

            // The y scale is fixed at 0 to 25 with 5 labelled items, whatever the data values are.
            dataYAxisProperties.setUserDefinedScale (0d, 25d);
            dataYAxisProperties.setNumItems (5);
            // blank x-axis labels: hide the labels and ticks
            if (xAxisLabels[0].trim().length() == 0) 
            {
                // Every caller passes { " " }, which trims to an empty string, so all three charts
                // hide their x labels and ticks.
                AxisTypeProperties xAxisProperties =
                        axisProperties.getXAxisProperties();
                xAxisProperties.setShowAxisLabels (false);
                xAxisProperties.setShowTicks (AxisTypeProperties.TICKS_NONE);
            }

            LegendProperties legendProperties = new LegendProperties();
            // A null border stroke draws the legend without a border, and the legend is placed
            // above the plot.
            legendProperties.setBorderStroke (null);
            legendProperties.setPlacement (LegendProperties.TOP);
            legendProperties.setChartFont (new ChartFont (new Font ("Arial Helvetica sans-serif", Font.PLAIN , 11),
            Color.black));

            axisChart = new AxisChart (dataSeries, chartProperties,
                    axisProperties, legendProperties, width, height);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return axisChart;

    }


    /**
     * Returns BarChartProperties for BAR, LineChartProperties with three default strokes and
     * circle shapes for LINE, and null for any other type; the line arrays are sized for three
     * series.
     */
    private ChartTypeProperties getChartTypeProperties
            (ChartType type, String[] legendLabels)
    {
        ChartTypeProperties chartTypeProperties = null;
        if (type == ChartType.BAR)
            chartTypeProperties = new BarChartProperties();
        else if (type == ChartType.LINE)
        {
            // set each Stroke and Shape as required...
            Stroke[] strokes = new Stroke[3];
            strokes[0] = LineChartProperties.DEFAULT_LINE_STROKE;
            strokes[1] = LineChartProperties.DEFAULT_LINE_STROKE;
            strokes[2] = LineChartProperties.DEFAULT_LINE_STROKE;

            // set each Shape as required...
            Shape[] shapes = new Shape[3];
            shapes[0] = PointChartProperties.SHAPE_CIRCLE;
            shapes[1] = PointChartProperties.SHAPE_CIRCLE;
            shapes[2] = PointChartProperties.SHAPE_CIRCLE;
            
            chartTypeProperties = new LineChartProperties(strokes, shapes);
        }

        return chartTypeProperties;
    }


}
