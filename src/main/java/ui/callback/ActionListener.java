package ui.callback;

import android.view.View;

/**
 * 面板的事件回调
 */
public interface ActionListener {

    /**
     * 选择项目后返回的数据
     *
     * @param lastIndex   最后一个滚轮选择的索引
     * @param index       选择的第一个项目所在的索引
     * @param picker      选择器
     * @param showLoading 用于展示加载进度条的viewInterface
     */
    void onAction(String lastIndex, String index, String picker, View showLoading);

    /**
     * 选择项目后点击确定按钮返回的数据
     *
     * @param lastIndex 最后一个滚轮选择的索引
     * @param index     选择的第一个项目所在的索引
     * @param picker    选择器
     */
    void onConfirm(String lastIndex, String index, String picker);

    /**
     * 选择项目后点击取消按钮回调
     */
    void onCancel();
}
