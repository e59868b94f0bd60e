package ui.callback;

/**
 * 地址选择面板的事件回调
 */
public interface IndexListener {

    /**
     * 选择项目后点击确定按钮返回的数据
     *
     * @param index 选择的第一个项目所在的索引
     * @param pick  选择的数据
     */
    void onIndexSelected(int index, String pick);

    /**
     * 选择项目后点击取消按钮回调
     */
    void onCancel();
}
