package ui.callback;

/**
 * 范围选择中的数据变动监听
 */
public interface ValueListener {

    /**
     * 数值发生变化时的回调
     *
     * @param value                   所选择的数值
     * @param index                   所选择的滚轮的索引
     * @param currentSelectRangeIndex 当前选中区间的索引
     */
    void onValueChanged(int value, int index, int currentSelectRangeIndex);
}
