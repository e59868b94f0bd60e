package ui.callback;

import android.view.View;

import java.util.Date;

/**
 * 日期选择面板的事件回调
 */
public interface DateListener {

    /**
     * 日期选择的改变回调
     *
     * @param date 日期
     */
    void onDateChanged(Date date);

    /**
     * 选择时间后点击确定按钮返回数据
     *
     * @param date        日期
     * @param showLoading 用于展示加载进度条的viewInterface
     */
    void onDateSelected(Date date, View showLoading);

    /**
     * 选择时间后点击取消按钮回调
     */
    void onCancel();
}
