/*
 * Handles payment callbacks from the VIP charge bottom view for CollectionFragment and keeps a
 * payDismissed flag on the parent MainLandingContainerFragment up to date. The flag is cleared
 * when a payment starts. A successful payment starts polling for its result. A failed or cancelled
 * one is sent to confirmOrder, and the flag is set again in the confirmOrder callback. Nothing
 * happens to the flag when the parent is any other type.
 */
package com.zennora.reader.wangshu.ui.fragment;

import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.wangshu.view.VipChargeBottomView;

class CollectionVipChargeListener implements VipChargeBottomView.VipChargeClickListener {

    private final CollectionFragment fragment;

    CollectionVipChargeListener(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPayStart() {
        if (fragment.getParentFragment() != null && fragment.getParentFragment() instanceof MainLandingContainerFragment) {
            ((MainLandingContainerFragment) fragment.getParentFragment()).payDismissed = false;
        }
    }

    @Override
    public void onPayResult(boolean isSuccess, int payType, String tradeNo, long orderId) {
        // isSuccess chooses between polling for the final payment result and confirming the failed
        // order, which reaches onCancelPayResult through the confirmOrder callback.
        if (isSuccess) {
            ChargeRepository.getInstance().pollPayResult(payType, orderId, tradeNo);
        } else {
            ChargeRepository.getInstance().confirmOrder(orderId, dataResult -> {
                onCancelPayResult(dataResult);
            });
        }
    }

    /**
     * Runs in the confirmOrder callback. Setting payDismissed here, and not in onPayResult, means
     * the flag is set only after the order has been confirmed.
     */
    private void onCancelPayResult(DataResult<EmptyResponse> dataResult) {
        LogUtils.d("支付宝取消支付", "cancel结果：" + dataResult.getData().isOk());
        if (fragment.getParentFragment() == null) {
            return;
        }
        if (fragment.getParentFragment() instanceof MainLandingContainerFragment) {
            ((MainLandingContainerFragment) fragment.getParentFragment()).payDismissed = true;
        }
    }
}
