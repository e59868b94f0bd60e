/*
 * Bridges GDT native ad events to the base native adapter and an optional OnNativeAdListener. The
 * constructor registers this object as the data's event listener, so the SDK calls back here from
 * then on. Clicks and exposures go to the base class's onAdClick and onAdShowed before the
 * listener; status changes are mapped to the app's own status scale, and download start and finish
 * are reported once each. Closing an ad also stops its video.
 */
package com.zennora.reader.jinshu.module_ad.plgdt;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.zennora.reader.jinshu.module_ad.base.adapter.DefNativeAdAdapterImpl;
import com.zennora.reader.jinshu.module_ad.base.listener.OnNativeAdListener;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

public class GdtAdvNativeAdapterImpl extends DefNativeAdAdapterImpl implements NativeADEventListener {

	private NativeUnifiedADData mData;
	private OnNativeAdListener mListener;
	/**
	 * Keeps the download-start report to one per adapter.
	 */
	private boolean isStart = false;
	/**
	 * Keeps the download-finish report to one per adapter.
	 */
	private boolean isFinish = false;

	public GdtAdvNativeAdapterImpl(TKBean adBean, NativeUnifiedADData mAdvData, int closeType) {
		super(adBean, closeType);
		this.mData = mAdvData;
		mAdvData.setNativeAdEventListener(this);
	}

	/**
	 * Returns -1 for non-app ads, otherwise maps the SDK status: 4 becomes 1, 8 becomes 3, 1
	 * becomes 6, and unknown values become 0.
	 */
	@Override
	public int getAPPStatus() {
		if (!mData.isAppAd()) {
			return -1;
		}
		switch (mData.getAppStatus()) {
			case 0://应用未开始下载
				return 0;
			case 1://应用已安装
				return 6;
			case 2://应用需更新
				return 7;
			case 4://应用下载中
				return 1;
			case 8://应用下载完成
				return 3;
			case 16://应用下载失败
				return 4;
			case 32:
				return 2;
			default:
				return 0;
		}
	}

	@Override
	public void onADClicked() {
		onAdClick(null, null);
		if(mListener != null){
			mListener.onAdClick(null);
		}
	}

	@Override
	public void onADError(AdError adError) {
		AdReportAssemble ad = new AdReportAssemble(mAd, "sdk_ad_ori_adv_native_callback_failed");
		ad.addErrorMsg(adError.getErrorCode(), adError.getErrorMsg()).send();
		AdLogUtils.logDebug("errorCode: " + adError.getErrorCode() + " Msg: " + adError.getErrorMsg());
	}

	@Override
	public void onADExposed() {
		onAdShowed(null, false, 0);
		AdLogUtils.logDebug("广告展示：广点通");
		if(mListener != null){
			mListener.onAdShow(null);
		}
	}

	@Override
	public void onADStatusChanged() {
		if(mListener != null){
			mListener.onAdStatus(getAPPStatus());
		}
 		// onADStatusChanged switches on these mapped values, not on the raw SDK status.
 		int appstatus = getAPPStatus();
		switch (appstatus){
			case 0:
				AdLogUtils.logDebug("onADStatusChanged:未开始下载");
				break;
			case 1:
				// The start report needs progress under 10, so a download first seen at 10 or more
				// never sends one.
				if(mData.getProgress() < 10 && !isStart){
					isStart = true;
					AdReportAssemble ad = new AdReportAssemble(mAd, "sdk_ad_download_start");
					ad.send();
				}
				AdLogUtils.logDebug("onADStatusChanged:正在下载");
				break;
			case 2:
				break;
			case 3:
				if(!isFinish) {
					isFinish = true;
					AdReportAssemble ad = new AdReportAssemble(mAd, "sdk_ad_download_finish");
					ad.send();
				}
				AdLogUtils.logDebug("onADStatusChanged:完成");
				break;
			case 4:
				AdLogUtils.logDebug("onADStatusChanged:错误");
					break;
			case 5:
				break;
			case 6:
				AdLogUtils.logDebug("onADStatusChanged:已安装");
				break;
			case 7:
				AdLogUtils.logDebug("onADStatusChanged:更新");
				break;
		}
	}

	@Override
	public void onAdClosed(int closeType) {
		super.onAdClosed(closeType);
		// The video is stopped after the base class has handled the close.
		mData.stopVideo();
	}

	@Override
	public void onAdClosed(int closeType, String closeMsg) {
		super.onAdClosed(closeType, closeMsg);
		mData.stopVideo();
	}

	@Override
	public void pauseAppDownload() {
		if (mData.isAppAd()) {
			mData.pauseAppDownload();
		}
	}

	@Override
	public void resumeAppDownload() {
		if (mData.isAppAd()) {
			mData.resumeAppDownload();
		}
	}

	public void setOnNativeAdListener(OnNativeAdListener listener) {
		this.mListener = listener;
	}
}
