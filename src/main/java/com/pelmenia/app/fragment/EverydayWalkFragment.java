/*
 * Shows a seven-day bar chart of daily step counts read through StepDao, with today's count and
 * two derived figures in text views above it. Each time the fragment resumes, onResume styles the
 * chart and takes a fresh Calendar, then loadChartData moves that calendar back one day at a time.
 * Because the calendar field is used up this way, it must be reset before every load. Bars are
 * indexed 0 for six days ago through 6 for today, and the x labels are built in the same order.
 * Tapping a bar reads that index from the shared entries list and refills the same three text
 * views.
 */
package com.pelmenia.app.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.pelmenia.app.R;
import com.pelmenia.app.database.StepDao;
import com.pelmenia.app.model.step.Step;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EverydayWalkFragment extends BaseFragment {

    private View rootView;
    private BarChart chart;
    private Typeface typeface;
    private ArrayList<String> xLabels; // X轴上的数据
    private Calendar calendar;
    TextView sumStep; // 总步数
    TextView averageStep; // 平均每天
    TextView fatExpend; // 消耗脂肪
    /**
     * Bar values in x-index order, rebuilt on each load; the selection listener reads from this
     * list, so it is null until the first load has run.
     */
    ArrayList<BarEntry> entries;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_everyday_walk, container, false);
    }

    @Override
    public void initView(View view) {
        rootView = view;
        sumStep = (TextView) rootView.findViewById(R.id.sum_step);
        // 从assets加载字体OpenSans-Regular
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        chart = (BarChart) getView(R.id.bar_chart);
        averageStep = (TextView) rootView.findViewById(R.id.average_step);
        fatExpend = (TextView) rootView.findViewById(R.id.fat_expend);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() { // 监听柱形图点击事件
            @Override
            public void onValueSelected(Entry entry, int i, Highlight highlight) {
                // The x index equals the list position because loadChartData adds the entries with
                // indexes 0 to 6 in order.
                int index = entry.getXIndex();
                BarEntry entry1 = entries.get(index);
                int steps = (int) entry1.getVal();
                // Days with no record come back from getStepCount as 0; tapping such a bar leaves
                // the previous figures on screen.
                if (steps != 0) {
                    sumStep.setText(steps + "");
                    String[] values = getSummaryTexts(steps);
                    fatExpend.setText(values[0]);
                    averageStep.setText(values[1]);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * 设置图表属性
     */
    private void configureChart() {
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.setDescription("");
        // 禁止双指缩放
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        // X轴
        XAxis xAxis = chart.getXAxis(); // 得到X轴
        xAxis.setTextSize(14f); // X轴显示的这组字体的大小
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // X轴数据显示在底部
        xAxis.setTypeface(typeface);//X轴导入上面设置的类型
        xAxis.setDrawGridLines(false); // 不显示X轴的灰色格线
        xAxis.setSpaceBetweenLabels(0);
        xAxis.setDrawAxisLine(false);//是否绘制X轴的轴线边框，true绘制

        YAxis leftAxis = chart.getAxisLeft(); // 得到左侧Y轴
        leftAxis.setEnabled(false);//不显示左侧Y轴的灰色格线
        YAxis rightAxis = chart.getAxisRight(); // 得到右侧Y轴
        rightAxis.setEnabled(false);//不显示右侧Y轴的灰色格线

        // 是否能双击放大
        chart.setDoubleTapToZoomEnabled(false);
        //是否能捏着放大
        chart.setPinchZoom(false);
        //是否显示表格颜色
        chart.getLegend().setEnabled(false);
        // 禁止缩放
        chart.setScaleEnabled(false);
        chart.offsetLeftAndRight(0);  // 设置图表的水平偏移量
        chart.setBackgroundColor(getResources().getColor(R.color.white)); // 图表背景色为白色

        // 图表动画效果
        chart.animateY(1500); // 1.5秒
    }

    // 组装数据
    @SuppressLint("SimpleDateFormat")
    private void loadChartData() {
        int todayStep;
        int step1; // 前1天
        int step2;
        int step3;
        int step4;
        int step5;
        int step6;

        // Today's date in the same yyyy-MM-dd form used for every lookup; today's figures fill the
        // text views before the older days are read.
        String todayDate = CommonUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
        todayStep = getStepCount(todayDate);
        sumStep.setText(todayStep + "");
        final String[] eachDayStep = getSummaryTexts(todayStep);
        fatExpend.setText(eachDayStep[0]);
        averageStep.setText(eachDayStep[1]);
        // 前一天的日期
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        step1 = getStepCount(CommonUtils.formatDate(calendar.getTime(), "yyyy-MM-dd"));
        // 前2天的日期
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        step2 = getStepCount(CommonUtils.formatDate(calendar.getTime(), "yyyy-MM-dd"));
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        step3 = getStepCount(CommonUtils.formatDate(calendar.getTime(), "yyyy-MM-dd"));
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        step4 = getStepCount(CommonUtils.formatDate(calendar.getTime(), "yyyy-MM-dd"));
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        step5 = getStepCount(CommonUtils.formatDate(calendar.getTime(), "yyyy-MM-dd"));
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        step6 = getStepCount(CommonUtils.formatDate(calendar.getTime(), "yyyy-MM-dd"));

        // 步数
        entries = new ArrayList<>();
        // Oldest day first: step6 gets x index 0 and today's count gets index 6, so the bars run
        // left to right toward today.
        entries.add(new BarEntry(step6, 0));
        entries.add(new BarEntry(step5, 1));
        entries.add(new BarEntry(step4, 2));
        entries.add(new BarEntry(step3, 3));
        entries.add(new BarEntry(step2, 4));
        entries.add(new BarEntry(step1, 5));
        entries.add(new BarEntry(todayStep, 6));

        BarDataSet dataSet = new BarDataSet(entries, "DataSet");
        dataSet.setBarSpacePercent(80f);
        dataSet.setColor(getResources().getColor(R.color.text_color_green));
        // 取消点击柱形图，出现的阴影
        dataSet.setHighlightEnabled(false);

        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        //X轴上的数据
        xLabels = new ArrayList<>();
        Date today = new Date();
        // The label for today comes from a new Date rather than from the calendar, which by this
        // point is six days back.
        final String todayY = new SimpleDateFormat("MM.dd").format(today);

        xLabels.add(getDateLabel(6));
        xLabels.add(getDateLabel(5));
        xLabels.add(getDateLabel(4));
        xLabels.add(getDateLabel(3));
        xLabels.add(getDateLabel(2));
        xLabels.add(getDateLabel(1));
        xLabels.add(todayY);

        BarData data = new BarData(xLabels, dataSets);
        data.setValueTextSize(12f);
        data.setValueTypeface(typeface);
        // 设置表中的条状图
        chart.setData(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Chart styling runs before the data is set, and the fresh Calendar must be in place
        // before loadChartData because that method moves it back six days.
        configureChart();
        calendar = Calendar.getInstance();
        loadChartData();
    }

    /**
     * 查询某天的步数，没有记录时为0
     */
    private int getStepCount(String day) {
        // Returns 0 when StepDao finds no Step for the day, so days without a record become
        // zero-height bars.
        int step = 0;
        // 查询当天的步数记录
        Step entity = StepDao.findStep(day);
        if (entity != null) {
            step = entity.getNumber();
        }
        return step;
    }

    // 根据步数计算脂肪消耗
    private String[] getSummaryTexts(int stepCount) {
        String[] strArr = new String[2];
        String y;
        String averageStep;
        // A zero count shows "0" in both slots instead of the nonzero result the formula gives for
        // 0 steps.
        if (stepCount == 0) {
            y = "0";
            averageStep = "0";
        } else {
            // stepCount / 60 is integer division, so the remainder is dropped: 6000 steps gives
            // 100 * 0.26 = 26, and adding the two constants gives about 208.22; fatExpend is then
            // about 870.36. Any count under 60 adds nothing.
            double consume = 120.25 + stepCount / 60 * 0.26 + 61.96999999999997;
            double fatExpend = consume * 4.18;
            y = CommonUtils.formatNumber(consume);
            averageStep = CommonUtils.formatNumber(fatExpend);
        }
        // Slot 0 holds consume and slot 1 holds consume scaled by 4.18; callers put slot 0 into
        // fatExpend and slot 1 into averageStep.
        strArr[0] = y;
        strArr[1] = averageStep;
        return strArr;
    }

    // 根据当前天数，计算X轴上的日期
    private String getDateLabel(int n) {
        // Uses its own Calendar rather than the field, so building labels never disturbs the
        // calendar that loadChartData moves back; n = 1 gives yesterday.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -n);
        String date = CommonUtils.formatDate(calendar.getTime(), "MM.dd");
        return date;
    }
}
