/*
 * Shows a bottom popup where the user picks one of up to ten VIP plans and a payment method, then
 * starts a WeChat or Alipay charge. onCreate binds the layout and asks ChargeRepository for the
 * plan list. Its result callback fills the plan cards and sets the highlights, and onCreate also
 * wires every click handler. Plan indexes 0 to 9 map to the cards relativeLayout1, 4, 5, 7, 8, 9,
 * 10, 11, 12 and 6. selectedIndex, wechatSelected, vipItems and payWays are the shared state: card
 * clicks change selectedIndex, refreshPayState fits the method rows to the chosen plan, and the
 * pay button reads all four to build the charge request.
 */
package com.zennora.reader.wangshu.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.AliPayChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeWayItemBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipListRespBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.utils.UnitUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.databinding.WsLayoutVipPageBottomBinding;

import java.util.ArrayList;
import java.util.List;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 会员购买底部弹窗
 */
public class VipChargeBottomView extends BottomPopupView {

    /**
     * View binding for the popup body. It is null until onCreate binds it, so refreshPayState and
     * every handler must only run after onCreate.
     */
    public WsLayoutVipPageBottomBinding binding;

    /**
     * Only forwards the context; views are bound later, in onCreate.
     */
    public VipChargeBottomView(@NonNull Context context) {
        super(context);
    }

    /**
     * The layout used as the popup body; onCreate binds getPopupImplView() to it, so the generated
     * binding class must match this layout.
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.ws_layout_vip_page_bottom;
    }

    /**
     * Zero-based index into vipItems of the chosen plan. The default 1 matches relativeLayout4,
     * the card for plan 1, which onCreate marks selected before any data arrives. The load
     * callback may move it to a plan flagged is_selected, or to 0 when the list has a single plan.
     */
    public int selectedIndex = 1;//默认
    /**
     * Optional receiver of payment start and result events. Every call site checks it for null, so
     * leaving it unset only silences the events.
     */
    public VipChargeClickListener clickListener;
    /**
     * True when WeChat is the chosen method, false for Alipay. It starts true to match
     * relativeLayout3, the WeChat row, which onCreate marks selected. The method row handlers and
     * refreshPayState change it together with the rows' selected state.
     */
    public boolean wechatSelected = true;//默认
    /**
     * Flipped by the agreement row; starting false means the row starts unchecked.
     */
    public boolean agreementChecked = false;//默认
    /**
     * Plans from the last successful load, in display order. It stays an empty list when the load
     * fails or returns no plans, which makes the pay button return early.
     */
    public List<VipListRespBean.DataBean.VipItemsBean> vipItems = new ArrayList<>();//vip 套餐列表

    /**
     * Payment methods from the same response, read by findPayCodeByIcon and refreshPayState. It is
     * replaced only together with a non-empty plan list.
     */
    public List<ChargeWayItemBean> payWays = new ArrayList<>();//支持的支付方式


    public boolean isLoading = false;
    public boolean isDestroyed = false;


    /**
     * Binds the views, sets the default plan and method highlights, requests the plan list and
     * installs all click handlers. The highlights set here stay until the response callback
     * overrides them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // 绑定布局
        binding = WsLayoutVipPageBottomBinding.bindView(getPopupImplView());
        // relativeLayout4 is plan 1's card, selected to match the default selectedIndex of 1.
        binding.relativeLayout4.setSelected(true);
        // The WeChat row is selected and the Alipay row cleared below, matching wechatSelected =
        // true.
        binding.relativeLayout3.setSelected(true);
        binding.relativeLayout2.setSelected(false);

        //获取到vip item列表
        ChargeRepository.getInstance().loadVipList(new DataResult.Result<VipListRespBean.DataBean>() {
            @Override
            public void onResult(final DataResult<VipListRespBean.DataBean> result) {
                // A failed status, missing data or empty plan list skips the whole update and
                // leaves the defaults: selectedIndex 1, no cards filled and an empty payWays. A
                // later pay tap then returns at the empty check.
                if (result.getStatus().isSuccess() && result.getData() != null && result.getData().getVipitems() != null && !result.getData().getVipitems().isEmpty()) {
                    // From here on, vipItems holds the response list, so the card handlers and the
                    // pay button read the same entries the cards show.
                    vipItems = result.getData().getVipitems();
                    // One pass both picks the highlighted plan and fills each card. Only indexes 0
                    // to 9 have cards; a plan at index 10 or above stays in vipItems but gets no
                    // card.
                    for (int i = 0; i < result.getData().getVipitems().size(); i++) {
                        // If more than one plan has is_selected == 1, the last one wins, because
                        // each match overwrites the card highlight and selectedIndex. If none has
                        // it, the default index 1 remains when that plan exists, otherwise index 0.
                        if (vipItems.get(i).getIs_selected() == 1) {
                            // Each case marks exactly one card selected and clears the other nine.
                            // For an index above 9 no case matches and the highlights stay as they
                            // were, yet selectedIndex below still takes that index.
                            switch (i) {
                                case 0:
                                    binding.relativeLayout1.setSelected(true);
                                    binding.relativeLayout4.setSelected(false);
                                    binding.relativeLayout5.setSelected(false);
                                    binding.relativeLayout7.setSelected(false);
                                    binding.relativeLayout8.setSelected(false);
                                    binding.relativeLayout9.setSelected(false);
                                    binding.relativeLayout10.setSelected(false);
                                    binding.relativeLayout11.setSelected(false);
                                    binding.relativeLayout12.setSelected(false);
                                    binding.relativeLayout6.setSelected(false);
                                    break;
                                case 1:
                                    binding.relativeLayout1.setSelected(false);
                                    binding.relativeLayout4.setSelected(true);
                                    binding.relativeLayout5.setSelected(false);
                                    binding.relativeLayout7.setSelected(false);
                                    binding.relativeLayout8.setSelected(false);
                                    binding.relativeLayout9.setSelected(false);
                                    binding.relativeLayout10.setSelected(false);
                                    binding.relativeLayout11.setSelected(false);
                                    binding.relativeLayout12.setSelected(false);
                                    binding.relativeLayout6.setSelected(false);
                                    break;
                                case 2:
                                    binding.relativeLayout1.setSelected(false);
                                    binding.relativeLayout4.setSelected(false);
                                    binding.relativeLayout5.setSelected(true);
                                    binding.relativeLayout7.setSelected(false);
                                    binding.relativeLayout8.setSelected(false);
                                    binding.relativeLayout9.setSelected(false);
                                    binding.relativeLayout10.setSelected(false);
                                    binding.relativeLayout11.setSelected(false);
                                    binding.relativeLayout12.setSelected(false);
                                    binding.relativeLayout6.setSelected(false);
                                    break;
                                case 3:
                                    binding.relativeLayout1.setSelected(false);
                                    binding.relativeLayout4.setSelected(false);
                                    binding.relativeLayout5.setSelected(false);
                                    binding.relativeLayout7.setSelected(true);
                                    binding.relativeLayout8.setSelected(false);
                                    binding.relativeLayout9.setSelected(false);
                                    binding.relativeLayout10.setSelected(false);
                                    binding.relativeLayout11.setSelected(false);
                                    binding.relativeLayout12.setSelected(false);
                                    binding.relativeLayout6.setSelected(false);
                                    break;
                                case 4:
                                    binding.relativeLayout1.setSelected(false);
                                    binding.relativeLayout4.setSelected(false);
                                    binding.relativeLayout5.setSelected(false);
                                    binding.relativeLayout7.setSelected(false);
                                    binding.relativeLayout8.setSelected(true);
                                    binding.relativeLayout9.setSelected(false);
                                    binding.relativeLayout10.setSelected(false);
                                    binding.relativeLayout11.setSelected(false);
                                    binding.relativeLayout12.setSelected(false);
                                    binding.relativeLayout6.setSelected(false);
                                    break;
                                case 5:
                                    binding.relativeLayout1.setSelected(false);
                                    binding.relativeLayout4.setSelected(false);
                                    binding.relativeLayout5.setSelected(false);
                                    binding.relativeLayout7.setSelected(false);
                                    binding.relativeLayout8.setSelected(false);
                                    binding.relativeLayout9.setSelected(true);
                                    binding.relativeLayout10.setSelected(false);
                                    binding.relativeLayout11.setSelected(false);
                                    binding.relativeLayout12.setSelected(false);
                                    binding.relativeLayout6.setSelected(false);
                                    break;
                                case 6:
                                    binding.relativeLayout1.setSelected(false);
                                    binding.relativeLayout4.setSelected(false);
                                    binding.relativeLayout5.setSelected(false);
                                    binding.relativeLayout7.setSelected(false);
                                    binding.relativeLayout8.setSelected(false);
                                    binding.relativeLayout9.setSelected(false);
                                    binding.relativeLayout10.setSelected(true);
                                    binding.relativeLayout11.setSelected(false);
                                    binding.relativeLayout12.setSelected(false);
                                    binding.relativeLayout6.setSelected(false);
                                    break;
                                case 7:
                                    binding.relativeLayout1.setSelected(false);
                                    binding.relativeLayout4.setSelected(false);
                                    binding.relativeLayout5.setSelected(false);
                                    binding.relativeLayout7.setSelected(false);
                                    binding.relativeLayout8.setSelected(false);
                                    binding.relativeLayout9.setSelected(false);
                                    binding.relativeLayout10.setSelected(false);
                                    binding.relativeLayout11.setSelected(true);
                                    binding.relativeLayout12.setSelected(false);
                                    binding.relativeLayout6.setSelected(false);
                                    break;
                                case 8:
                                    binding.relativeLayout1.setSelected(false);
                                    binding.relativeLayout4.setSelected(false);
                                    binding.relativeLayout5.setSelected(false);
                                    binding.relativeLayout7.setSelected(false);
                                    binding.relativeLayout8.setSelected(false);
                                    binding.relativeLayout9.setSelected(false);
                                    binding.relativeLayout10.setSelected(false);
                                    binding.relativeLayout11.setSelected(false);
                                    binding.relativeLayout12.setSelected(true);
                                    binding.relativeLayout6.setSelected(false);
                                    break;
                                case 9:
                                    binding.relativeLayout1.setSelected(false);
                                    binding.relativeLayout4.setSelected(false);
                                    binding.relativeLayout5.setSelected(false);
                                    binding.relativeLayout7.setSelected(false);
                                    binding.relativeLayout8.setSelected(false);
                                    binding.relativeLayout9.setSelected(false);
                                    binding.relativeLayout10.setSelected(false);
                                    binding.relativeLayout11.setSelected(false);
                                    binding.relativeLayout12.setSelected(false);
                                    binding.relativeLayout6.setSelected(true);
                                    break;
                            }
                            // Stores the flagged plan as the current choice; refreshPayState reads
                            // it once the loop ends.
                            selectedIndex = i;
                        }
                        // Fills the card for index i. It shows the card and writes the original
                        // price with a ￥ prefix and a strike-through, the real price without a
                        // prefix, and the title. Each of the two tips texts shows its badge only
                        // when non-empty and hides it otherwise.
                        switch (i) {
                            case 0:
                                // Cards are made visible only here, for plans present in the list;
                                // cards for absent indexes keep whatever visibility the layout
                                // gives them.
                                binding.relativeLayout1.setVisibility(View.VISIBLE);
                                // price is the crossed-out figure and real_price the plain one;
                                // both pass through UnitUtils.formatPrice before display.
                                binding.excludeFontPaddingTextView9.setText("￥" + UnitUtils.formatPrice(vipItems.get(i).getPrice()));
                                // The strike-through flag is added to the paint's existing flags.
                                binding.excludeFontPaddingTextView9.setPaintFlags(binding.excludeFontPaddingTextView9.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                binding.excludeFontPaddingTextView10.setText(UnitUtils.formatPrice(vipItems.get(i).getReal_price()));
                                binding.excludeFontPaddingTextView12.setText(vipItems.get(i).getTitle());
                                // TextUtils.isEmpty treats null and "" alike, so a plan without
                                // tips hides the badge rather than showing an empty one.
                                if (!TextUtils.isEmpty(vipItems.get(i).getTips())) {
                                    binding.frameLayout1.setVisibility(View.VISIBLE);
                                    binding.excludeFontPaddingTextView11.setText(vipItems.get(i).getTips());
                                } else {
                                    // GONE rather than INVISIBLE takes the badge out of the
                                    // layout, so the card reserves no space for it.
                                    binding.frameLayout1.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(vipItems.get(i).getTips2())) {
                                    binding.relativeLayout13.setVisibility(View.VISIBLE);
                                    binding.appCompatTextView1.setText(vipItems.get(i).getTips2());
                                } else {
                                    binding.relativeLayout13.setVisibility(View.GONE);
                                }
                                break;
                            // Plan 1 fills relativeLayout4, the card highlighted by default. The
                            // same price, title and badge pattern as plan 0 repeats for every
                            // later index, using that plan's own views.
                            case 1:
                                binding.relativeLayout4.setVisibility(View.VISIBLE);
                                binding.excludeFontPaddingTextView4.setText("￥" + UnitUtils.formatPrice(vipItems.get(i).getPrice()));
                                binding.excludeFontPaddingTextView4.setPaintFlags(binding.excludeFontPaddingTextView4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                binding.excludeFontPaddingTextView5.setText(UnitUtils.formatPrice(vipItems.get(i).getReal_price()));
                                binding.excludeFontPaddingTextView7.setText(vipItems.get(i).getTitle());
                                if (!TextUtils.isEmpty(vipItems.get(i).getTips())) {
                                    binding.frameLayout4.setVisibility(View.VISIBLE);
                                    binding.excludeFontPaddingTextView6.setText(vipItems.get(i).getTips());
                                } else {
                                    binding.frameLayout4.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(vipItems.get(i).getTips2())) {
                                    binding.relativeLayout14.setVisibility(View.VISIBLE);
                                    binding.appCompatTextView2.setText(vipItems.get(i).getTips2());
                                } else {
                                    binding.relativeLayout14.setVisibility(View.GONE);
                                }
                                break;
                            // Plan 2 fills card relativeLayout5, the card whose click handler
                            // stores index 2.
                            case 2:
                                binding.relativeLayout5.setVisibility(View.VISIBLE);
                                binding.excludeFontPaddingTextView21.setText("￥" + UnitUtils.formatPrice(vipItems.get(i).getPrice()));
                                binding.excludeFontPaddingTextView21.setPaintFlags(binding.excludeFontPaddingTextView21.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                binding.excludeFontPaddingTextView29.setText(UnitUtils.formatPrice(vipItems.get(i).getReal_price()));
                                binding.excludeFontPaddingTextView2.setText(vipItems.get(i).getTitle());
                                if (!TextUtils.isEmpty(vipItems.get(i).getTips())) {
                                    binding.frameLayout5.setVisibility(View.VISIBLE);
                                    binding.excludeFontPaddingTextView14.setText(vipItems.get(i).getTips());
                                } else {
                                    binding.frameLayout5.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(vipItems.get(i).getTips2())) {
                                    binding.relativeLayout15.setVisibility(View.VISIBLE);
                                    binding.excludeFontPaddingTextView15.setText(vipItems.get(i).getTips2());
                                } else {
                                    binding.relativeLayout15.setVisibility(View.GONE);
                                }
                                break;
                            // Plan 3 fills card relativeLayout7, skipping relativeLayout6, which
                            // belongs to plan 9.
                            case 3:
                                binding.relativeLayout7.setVisibility(View.VISIBLE);
                                binding.excludeFontPaddingTextView23.setText("￥" + UnitUtils.formatPrice(vipItems.get(i).getPrice()));
                                binding.excludeFontPaddingTextView23.setPaintFlags(binding.excludeFontPaddingTextView23.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                binding.excludeFontPaddingTextView31.setText(UnitUtils.formatPrice(vipItems.get(i).getReal_price()));
                                binding.excludeFontPaddingTextView47.setText(vipItems.get(i).getTitle());
                                if (!TextUtils.isEmpty(vipItems.get(i).getTips())) {
                                    binding.frameLayout7.setVisibility(View.VISIBLE);
                                    binding.excludeFontPaddingTextView20.setText(vipItems.get(i).getTips());
                                } else {
                                    binding.frameLayout7.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(vipItems.get(i).getTips2())) {
                                    binding.frameLayout9.setVisibility(View.VISIBLE);
                                    binding.excludeFontPaddingTextView3.setText(vipItems.get(i).getTips2());
                                } else {
                                    binding.frameLayout9.setVisibility(View.GONE);
                                }
                                break;
                            case 4:
                                binding.relativeLayout8.setVisibility(View.VISIBLE);
                                binding.excludeFontPaddingTextView24.setText("￥" + UnitUtils.formatPrice(vipItems.get(i).getPrice()));
                                binding.excludeFontPaddingTextView24.setPaintFlags(binding.excludeFontPaddingTextView24.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                binding.excludeFontPaddingTextView32.setText(UnitUtils.formatPrice(vipItems.get(i).getReal_price()));
                                binding.excludeFontPaddingTextView48.setText(vipItems.get(i).getTitle());
                                if (!TextUtils.isEmpty(vipItems.get(i).getTips())) {
                                    binding.frameLayout8.setVisibility(View.VISIBLE);
                                    binding.excludeFontPaddingTextView36.setText(vipItems.get(i).getTips());
                                } else {
                                    binding.frameLayout8.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(vipItems.get(i).getTips2())) {
                                    binding.relativeLayout15.setVisibility(View.VISIBLE);
                                    binding.excludeFontPaddingTextView16.setText(vipItems.get(i).getTips2());
                                } else {
                                    binding.relativeLayout15.setVisibility(View.GONE);
                                }
                                break;
                            case 5:
                                binding.relativeLayout9.setVisibility(View.VISIBLE);
                                binding.excludeFontPaddingTextView25.setText("￥" + UnitUtils.formatPrice(vipItems.get(i).getPrice()));
                                binding.excludeFontPaddingTextView25.setPaintFlags(binding.excludeFontPaddingTextView25.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                binding.excludeFontPaddingTextView33.setText(UnitUtils.formatPrice(vipItems.get(i).getReal_price()));
                                binding.excludeFontPaddingTextView43.setText(vipItems.get(i).getTitle());
                                if (!TextUtils.isEmpty(vipItems.get(i).getTips())) {
                                    binding.frameLayout2.setVisibility(View.VISIBLE);
                                    binding.excludeFontPaddingTextView37.setText(vipItems.get(i).getTips());
                                } else {
                                    binding.frameLayout2.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(vipItems.get(i).getTips2())) {
                                    binding.frameLayout10.setVisibility(View.VISIBLE);
                                    binding.excludeFontPaddingTextView17.setText(vipItems.get(i).getTips2());
                                } else {
                                    binding.frameLayout10.setVisibility(View.GONE);
                                }
                                break;
                            case 6:
                                binding.relativeLayout10.setVisibility(View.VISIBLE);
                                binding.excludeFontPaddingTextView26.setText("￥" + UnitUtils.formatPrice(vipItems.get(i).getPrice()));
                                binding.excludeFontPaddingTextView26.setPaintFlags(binding.excludeFontPaddingTextView26.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                binding.excludeFontPaddingTextView34.setText(UnitUtils.formatPrice(vipItems.get(i).getReal_price()));
                                binding.excludeFontPaddingTextView46.setText(vipItems.get(i).getTitle());
                                if (!TextUtils.isEmpty(vipItems.get(i).getTips())) {
                                    binding.frameLayout3.setVisibility(View.VISIBLE);
                                    binding.excludeFontPaddingTextView38.setText(vipItems.get(i).getTips());
                                } else {
                                    binding.frameLayout3.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(vipItems.get(i).getTips2())) {
                                    binding.frameLayout11.setVisibility(View.VISIBLE);
                                    binding.excludeFontPaddingTextView18.setText(vipItems.get(i).getTips2());
                                } else {
                                    binding.frameLayout11.setVisibility(View.GONE);
                                }
                                break;
                            case 7:
                                binding.relativeLayout11.setVisibility(View.VISIBLE);
                                binding.excludeFontPaddingTextView27.setText("￥" + UnitUtils.formatPrice(vipItems.get(i).getPrice()));
                                binding.excludeFontPaddingTextView27.setPaintFlags(binding.excludeFontPaddingTextView27.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                binding.excludeFontPaddingTextView35.setText(UnitUtils.formatPrice(vipItems.get(i).getReal_price()));
                                binding.excludeFontPaddingTextView49.setText(vipItems.get(i).getTitle());
                                if (!TextUtils.isEmpty(vipItems.get(i).getTips())) {
                                    binding.frameLayout6.setVisibility(View.VISIBLE);
                                    binding.excludeFontPaddingTextView40.setText(vipItems.get(i).getTips());
                                } else {
                                    binding.frameLayout6.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(vipItems.get(i).getTips2())) {
                                    binding.frameLayout12.setVisibility(View.VISIBLE);
                                    binding.excludeFontPaddingTextView19.setText(vipItems.get(i).getTips2());
                                } else {
                                    binding.frameLayout12.setVisibility(View.GONE);
                                }
                                break;
                            case 8:
                                binding.relativeLayout12.setVisibility(View.VISIBLE);
                                binding.excludeFontPaddingTextView28.setText("￥" + UnitUtils.formatPrice(vipItems.get(i).getPrice()));
                                binding.excludeFontPaddingTextView28.setPaintFlags(binding.excludeFontPaddingTextView28.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                binding.excludeFontPaddingTextView39.setText(UnitUtils.formatPrice(vipItems.get(i).getReal_price()));
                                binding.excludeFontPaddingTextView50.setText(vipItems.get(i).getTitle());
                                if (!TextUtils.isEmpty(vipItems.get(i).getTips())) {
                                    binding.frameLayout12.setVisibility(View.VISIBLE);
                                    binding.excludeFontPaddingTextView41.setText(vipItems.get(i).getTips());
                                } else {
                                    binding.frameLayout12.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(vipItems.get(i).getTips2())) {
                                    binding.relativeLayout22.setVisibility(View.VISIBLE);
                                    binding.excludeFontPaddingTextView8.setText(vipItems.get(i).getTips2());
                                } else {
                                    binding.relativeLayout22.setVisibility(View.GONE);
                                }
                                break;
                            // Plan 9 uses relativeLayout6, out of numeric order. This matches the
                            // highlight switch, where case 9 also selects relativeLayout6; both
                            // switches and the click handlers must keep the same index-to-card
                            // mapping.
                            case 9:
                                binding.relativeLayout6.setVisibility(View.VISIBLE);
                                binding.excludeFontPaddingTextView22.setText("￥" + UnitUtils.formatPrice(vipItems.get(i).getPrice()));
                                binding.excludeFontPaddingTextView22.setPaintFlags(binding.excludeFontPaddingTextView22.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                binding.excludeFontPaddingTextView30.setText(UnitUtils.formatPrice(vipItems.get(i).getReal_price()));
                                binding.excludeFontPaddingTextView42.setText(vipItems.get(i).getTitle());
                                if (!TextUtils.isEmpty(vipItems.get(i).getTips())) {
                                    binding.frameLayout13.setVisibility(View.VISIBLE);
                                    binding.excludeFontPaddingTextView13.setText(vipItems.get(i).getTips());
                                } else {
                                    binding.frameLayout13.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(vipItems.get(i).getTips2())) {
                                    binding.relativeLayout16.setVisibility(View.VISIBLE);
                                    binding.excludeFontPaddingTextView44.setText(vipItems.get(i).getTips2());
                                } else {
                                    binding.relativeLayout16.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }
                    // Reached only when no plan was flagged and the list holds a single plan,
                    // since a flagged index is always below the size. For example, with one plan
                    // the default 1 >= 1, so index 0 is chosen. This must run before
                    // refreshPayState, which indexes vipItems with selectedIndex. Only cards 0 and
                    // 1 are toggled because the default highlight was on card 1.
                    if (selectedIndex >= vipItems.size()) {
                        selectedIndex = 0;
                        binding.relativeLayout1.setSelected(true);
                        binding.relativeLayout4.setSelected(false);
                    }
                    // payWays must be assigned before refreshPayState, which reads it to show the
                    // method rows and set the WeChat app id.
                    payWays = result.getData().getPayways();
                    //update pay status
                    refreshPayState();
                }
            }
        });

        // Selects the WeChat row and clears the Alipay row. It does not check the plan's
        // support_pay_way; only the row visibility set by refreshPayState limits the choice.
        binding.relativeLayout3.setOnClickListener(new OnClickListener() { //点击支持微信
            @Override
            public void onClick(View v) {
                binding.relativeLayout3.setSelected(true);
                binding.relativeLayout2.setSelected(false);
                wechatSelected = true;
            }
        });

        // Mirrors the WeChat handler: selects relativeLayout2, clears relativeLayout3 and sets
        // wechatSelected to false.
        binding.relativeLayout2.setOnClickListener(new OnClickListener() { //点击支持支付宝
            @Override
            public void onClick(View v) {
                binding.relativeLayout3.setSelected(false);
                binding.relativeLayout2.setSelected(true);
                wechatSelected = false;
            }
        });

        // Each plan card handler clears the other nine highlights, stores its fixed index and
        // calls refreshPayState, so the method rows follow the new plan's support_pay_way. This
        // card is index 0. refreshPayState reads vipItems at the stored index, so that index must
        // exist in the loaded list.
        binding.relativeLayout1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.relativeLayout1.setSelected(true);
                binding.relativeLayout4.setSelected(false);
                binding.relativeLayout5.setSelected(false);
                binding.relativeLayout7.setSelected(false);
                binding.relativeLayout8.setSelected(false);
                binding.relativeLayout9.setSelected(false);
                binding.relativeLayout10.setSelected(false);
                binding.relativeLayout11.setSelected(false);
                binding.relativeLayout12.setSelected(false);
                binding.relativeLayout6.setSelected(false);
                selectedIndex = 0;
                refreshPayState();
            }
        });
        // The index each handler stores must match the index the load callback used to fill the
        // same card; relativeLayout4 is index 1.
        binding.relativeLayout4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.relativeLayout1.setSelected(false);
                binding.relativeLayout4.setSelected(true);
                binding.relativeLayout5.setSelected(false);
                binding.relativeLayout7.setSelected(false);
                binding.relativeLayout8.setSelected(false);
                binding.relativeLayout9.setSelected(false);
                binding.relativeLayout10.setSelected(false);
                binding.relativeLayout11.setSelected(false);
                binding.relativeLayout12.setSelected(false);
                binding.relativeLayout6.setSelected(false);
                selectedIndex = 1;
                refreshPayState();
            }
        });
        // relativeLayout5 stores index 2, the same index used to fill it.
        binding.relativeLayout5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.relativeLayout1.setSelected(false);
                binding.relativeLayout4.setSelected(false);
                binding.relativeLayout5.setSelected(true);
                binding.relativeLayout7.setSelected(false);
                binding.relativeLayout8.setSelected(false);
                binding.relativeLayout9.setSelected(false);
                binding.relativeLayout10.setSelected(false);
                binding.relativeLayout11.setSelected(false);
                binding.relativeLayout12.setSelected(false);
                binding.relativeLayout6.setSelected(false);
                selectedIndex = 2;
                refreshPayState();
            }
        });
        // relativeLayout7 stores index 3.
        binding.relativeLayout7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.relativeLayout1.setSelected(false);
                binding.relativeLayout4.setSelected(false);
                binding.relativeLayout5.setSelected(false);
                binding.relativeLayout7.setSelected(true);
                binding.relativeLayout8.setSelected(false);
                binding.relativeLayout9.setSelected(false);
                binding.relativeLayout10.setSelected(false);
                binding.relativeLayout11.setSelected(false);
                binding.relativeLayout12.setSelected(false);
                binding.relativeLayout6.setSelected(false);
                selectedIndex = 3;
                refreshPayState();
            }
        });

        // relativeLayout8 stores index 4.
        binding.relativeLayout8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.relativeLayout1.setSelected(false);
                binding.relativeLayout4.setSelected(false);
                binding.relativeLayout5.setSelected(false);
                binding.relativeLayout7.setSelected(false);
                binding.relativeLayout8.setSelected(true);
                binding.relativeLayout9.setSelected(false);
                binding.relativeLayout10.setSelected(false);
                binding.relativeLayout11.setSelected(false);
                binding.relativeLayout12.setSelected(false);
                binding.relativeLayout6.setSelected(false);
                selectedIndex = 4;
                refreshPayState();
            }
        });
        // relativeLayout9 stores index 5.
        binding.relativeLayout9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.relativeLayout1.setSelected(false);
                binding.relativeLayout4.setSelected(false);
                binding.relativeLayout5.setSelected(false);
                binding.relativeLayout7.setSelected(false);
                binding.relativeLayout8.setSelected(false);
                binding.relativeLayout9.setSelected(true);
                binding.relativeLayout10.setSelected(false);
                binding.relativeLayout11.setSelected(false);
                binding.relativeLayout12.setSelected(false);
                binding.relativeLayout6.setSelected(false);
                selectedIndex = 5;
                refreshPayState();
            }
        });
        // relativeLayout10 stores index 6.
        binding.relativeLayout10.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.relativeLayout1.setSelected(false);
                binding.relativeLayout4.setSelected(false);
                binding.relativeLayout5.setSelected(false);
                binding.relativeLayout7.setSelected(false);
                binding.relativeLayout8.setSelected(false);
                binding.relativeLayout9.setSelected(false);
                binding.relativeLayout10.setSelected(true);
                binding.relativeLayout11.setSelected(false);
                binding.relativeLayout12.setSelected(false);
                binding.relativeLayout6.setSelected(false);
                selectedIndex = 6;
                refreshPayState();
            }
        });
        // relativeLayout11 stores index 7.
        binding.relativeLayout11.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.relativeLayout1.setSelected(false);
                binding.relativeLayout4.setSelected(false);
                binding.relativeLayout5.setSelected(false);
                binding.relativeLayout7.setSelected(false);
                binding.relativeLayout8.setSelected(false);
                binding.relativeLayout9.setSelected(false);
                binding.relativeLayout10.setSelected(false);
                binding.relativeLayout11.setSelected(true);
                binding.relativeLayout12.setSelected(false);
                binding.relativeLayout6.setSelected(false);
                selectedIndex = 7;
                refreshPayState();
            }
        });
        // relativeLayout12 stores index 8, the last card in numeric order.
        binding.relativeLayout12.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.relativeLayout1.setSelected(false);
                binding.relativeLayout4.setSelected(false);
                binding.relativeLayout5.setSelected(false);
                binding.relativeLayout7.setSelected(false);
                binding.relativeLayout8.setSelected(false);
                binding.relativeLayout9.setSelected(false);
                binding.relativeLayout10.setSelected(false);
                binding.relativeLayout11.setSelected(false);
                binding.relativeLayout12.setSelected(true);
                binding.relativeLayout6.setSelected(false);
                selectedIndex = 8;
                refreshPayState();
            }
        });
        // relativeLayout6 stores index 9, as in both switches of the load callback.
        binding.relativeLayout6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.relativeLayout1.setSelected(false);
                binding.relativeLayout4.setSelected(false);
                binding.relativeLayout5.setSelected(false);
                binding.relativeLayout7.setSelected(false);
                binding.relativeLayout8.setSelected(false);
                binding.relativeLayout9.setSelected(false);
                binding.relativeLayout10.setSelected(false);
                binding.relativeLayout11.setSelected(false);
                binding.relativeLayout12.setSelected(false);
                binding.relativeLayout6.setSelected(true);
                selectedIndex = 9;
                refreshPayState();
            }
        });

        // Each tap flips agreementChecked and mirrors it in the row's selected state. The two stay
        // equal until the pay button draws the check mark on its own.
        binding.linearLayout2.setOnClickListener(new OnClickListener() { //点击开通即同意
            @Override
            public void onClick(View v) {
                agreementChecked = !agreementChecked;
                binding.linearLayout2.setSelected(agreementChecked);
            }
        });

        // NoDoubleClickListener filters rapid repeat taps. The close event is recorded before
        // dismiss, so it is logged even though the popup then goes away.
        binding.view1.setOnClickListener(new NoDoubleClickListener() { //点击关闭付费弹窗

            @Override
            public void onNoDoubleClick(View v) {
                // Sends the fixed event ids with the current time; a close attaches no extra
                // payload.
                NewStat.getInstance().recordClickEvent(null, "wkr327", "wkr32707", "wkr3270701", null, System.currentTimeMillis(), null);

                dismiss();
            }
        });

        // Opens the VIP service agreement page with ACTION_VIEW, so whichever installed app
        // handles that web address shows it.
        binding.excludeFontPaddingTextView2.setOnClickListener(new NoDoubleClickListener() { //点击会员服务协议

            @Override
            public void onNoDoubleClick(View v) {
                //打开会员服务协议
                final Uri uri = Uri.parse("https://reader.example/static/read/i/vip_shu.html");
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The intent is started from the application context returned by Utils.getApp(),
                // which has no activity task. Android requires FLAG_ACTIVITY_NEW_TASK in that
                // case, otherwise startActivity fails.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getApp().startActivity(intent);
            }
        });

        // Records the click with the chosen method and plan. If plans and methods are loaded, it
        // disables itself and requests a charge order for vipItems.get(selectedIndex) on the
        // chosen channel. The button is enabled again when the order request or the Alipay flow
        // reports back.
        binding.excludeFontPaddingTextView1.setOnClickListener(new NoDoubleClickListener() { //点击支付


            @Override
            public void onNoDoubleClick(View v) {
                // The analytics payload is built before any check, so even taps that end at the
                // empty-list guard are recorded.
                JSONObject jsonObject = new JSONObject();

                // JSONObject.put fails only for a null key or a non-finite double. Neither can
                // occur with these literal keys and int values, so the empty catch is not reached.
                try {
                    // Sends 2 for WeChat and 1 for Alipay.
                    jsonObject.put("pay_type", wechatSelected ? 2 : 1);
                    // vip_type is one-based: selectedIndex 0 is sent as 1, and the default
                    // selectedIndex 1 as 2.
                    jsonObject.put("vip_type", selectedIndex + 1);
                } catch (Exception e) {
                }
                NewStat.getInstance().recordClickEvent(null, "wkr327", "wkr32707", "wkr3270702", null, System.currentTimeMillis(), jsonObject);
                //未同意协议时显示为勾选
                if (!agreementChecked) {
                    binding.linearLayout2.setSelected(true);
                }

                // Empty lists mean the load failed or returned nothing. Returning here, before the
                // button is disabled, keeps it tappable for later attempts.
                if (vipItems.size() == 0 || payWays.size() == 0) {
                    return;
                }

                // Blocks further taps until a response arrives; each outcome handled below sets
                // the button clickable again.
                binding.excludeFontPaddingTextView1.setClickable(false);

                // The channel follows wechatSelected. The pay code comes from the payWays entry
                // whose icon matches, and is null when no entry does.
                if (wechatSelected) {
                    //调用微信支付
                    ChargeRepository.getInstance().requestCharge(
                            findPayCodeByIcon("wechat"),
                            vipItems.get(selectedIndex), 2, new DataResult.Result<ChargeRespBean.DataBean>() {

                                @Override
                                public void onResult(final DataResult<ChargeRespBean.DataBean> result) {
                                    // The button is enabled first, so it unlocks whether or not
                                    // the order came back with data.
                                    binding.excludeFontPaddingTextView1.setClickable(true);

                                    // Only non-null data counts as a created order; onPayStart
                                    // fires only then. A missing result just logs and leaves the
                                    // popup open with the button enabled.
                                    if (result != null && result.getData() != null) {

                                        if (clickListener != null) {
                                            clickListener.onPayStart();
                                        }

                                        // The order id is stored before WeChat pay is launched. No
                                        // onPayResult call for WeChat is made from this class.
                                        PayUtils.saveOrderId(result.getData().getOrder_id());
                                        PayUtils.startWechatPay(Utils.getApp(), result.getData());

                                    } else {
                                        LogUtils.d("微信支付请求不成功");
                                    }
                                }
                            });

                } else {
                    //调用支付宝支付
                    ChargeRepository.getInstance().requestWechatCharge(
                            findPayCodeByIcon("alipay"),
                            vipItems.get(selectedIndex), 2, new DataResult.Result<AliPayChargeRespBean.DataBean>() {
                                @Override
                                public void onResult(DataResult<AliPayChargeRespBean.DataBean> result) {
                                    // Unlike the WeChat path, the button stays disabled after a
                                    // good response. It is enabled again only by one of the three
                                    // Alipay callbacks below, or right away when the response has
                                    // no data.
                                    if (result != null && result.getData() != null) {

                                        if (clickListener != null) {
                                            clickListener.onPayStart();
                                        }

                                        // startAliPay gets the order data and a callback. Each
                                        // callback posts to the pay button, which queues the work
                                        // on the UI thread, so the toast, the clickable change and
                                        // the listener call run there whatever thread reports the
                                        // outcome.
                                        PayUtils.startAliPay(Utils.getApp(), result.getData(), new PayCallBackListener() {
                                            @Override
                                            public void onPayFailure(int errorCode, String errorMsg, long orderId) {
                                                // Failure keeps the errorCode and errorMsg to
                                                // itself; the host only learns the order id.
                                                binding.excludeFontPaddingTextView1.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtils.show("支付取消");
                                                        binding.excludeFontPaddingTextView1.setClickable(true);
                                                        if (clickListener != null) {
                                                            // Failure and cancel report the same arguments:
                                                            // success false, channel 1 and empty tips, after the
                                                            // same toast. The host cannot tell the two apart
                                                            // from these arguments.
                                                            clickListener.onPayResult(false, 1, "", orderId);
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onPaySuccess(final long orderId) {
                                                binding.excludeFontPaddingTextView1.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        binding.excludeFontPaddingTextView1.setClickable(true);
                                                        if (clickListener != null) {
                                                            // Success reports channel 1, the same code the
                                                            // analytics payload uses for Alipay, with tips
                                                            // "alipay" and the order id from the Alipay
                                                            // callback.
                                                            clickListener.onPayResult(true, 1, "alipay", orderId);
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onPayCancel(final long orderId) {
                                                binding.excludeFontPaddingTextView1.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtils.show("支付取消");
                                                        binding.excludeFontPaddingTextView1.setClickable(true);
                                                        if (clickListener != null) {
                                                            clickListener.onPayResult(false, 1, "", orderId);
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                    } else {
                                        // A missing response or missing data only logs and unlocks
                                        // the button; onPayStart is not called.
                                        LogUtils.d("支付宝请求不成功");
                                        binding.excludeFontPaddingTextView1.setClickable(true);
                                    }
                                }
                            });
                }
            }
        });

    }

    /**
     * Searches payWays in order and returns the code of the first entry whose icon equals the
     * argument. It returns null when none matches, including when payWays is empty. Example: with
     * entries [alipay→A, wechat→W], "wechat" returns W. Each entry's icon must be non-null because
     * equals is called on it.
     */
    public final String findPayCodeByIcon(String icon) {
        for (ChargeWayItemBean item : payWays) {
            if (item.getIcon().equals(icon)) {
                return item.getCode();
            }
        }
        return null;
    }

    /**
     * Fits the method rows to payWays and to the plan at selectedIndex. The first pass only shows
     * rows and the second only hides them. A row hidden for one plan is shown again on the next
     * call only if its method is among the first two payWays entries. selectedIndex must be a
     * valid index into vipItems, or get throws.
     */
    public final void refreshPayState() {
        // 只看前两种支付方式
        for (int i = 0; i < payWays.size(); i++) {
            // The break at index 2 means a method listed third never gets its row shown here: with
            // [x, y, alipay], the Alipay row is left as it was.
            if (i == 2) break;
            if (payWays.get(i).getIcon().equals("wechat")) {
                binding.relativeLayout3.setVisibility(View.VISIBLE);
                // The WeChat app id is taken from payWays on each refresh where WeChat is among
                // the first two entries. continue skips the Alipay check for that entry.
                PayUtils.setWechatAppId(payWays.get(i).getApp_id());
                continue;
            }
            if (payWays.get(i).getIcon().equals("alipay")) {
                binding.relativeLayout2.setVisibility(View.VISIBLE);
            }
        }

        // A null support_pay_way means the plan accepts both methods: neither flag is set and the
        // current choice stays, even if a previous plan forced it. A non-null list starts both
        // flags true and clears one for each method it names, so an empty list counts as
        // supporting neither.
        boolean noWechat = false;
        boolean noAlipay = false;
        if (null != vipItems.get(selectedIndex).getSupport_pay_way()) {
            noWechat = true;
            noAlipay = true;
            for (int i = 0; i < vipItems.get(selectedIndex).getSupport_pay_way().size(); i++) {
                if (vipItems.get(selectedIndex).getSupport_pay_way().get(i).equals("wechat")) {
                    noWechat = false;
                }
                if (vipItems.get(selectedIndex).getSupport_pay_way().get(i).equals("alipay")) {
                    noAlipay = false;
                }
            }
        }

        // For a plan without WeChat, this switches to Alipay and hides the WeChat row.
        if (noWechat) {
            wechatSelected = false;
            binding.relativeLayout3.setSelected(false);
            binding.relativeLayout2.setSelected(true);
            binding.relativeLayout3.setVisibility(View.GONE);
        }

        // For a plan without Alipay, this switches to WeChat and hides the Alipay row. Example:
        // ["wechat"] gives noWechat false and noAlipay true, so WeChat is chosen and Alipay
        // hidden. When the list names neither method both blocks run and this one wins:
        // wechatSelected ends true with the WeChat row selected, while both rows are GONE.
        if (noAlipay) {
            wechatSelected = true;
            binding.relativeLayout3.setSelected(true);
            binding.relativeLayout2.setSelected(false);
            binding.relativeLayout2.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any previous listener. Null is allowed because every use checks for it.
     */
    public void setVipChargeClickListener(VipChargeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Host callback for the payment flow started from this popup.
     */
    public interface VipChargeClickListener {
        /**
         * Called, for both channels, once a charge order returns with data and before the payment
         * app is launched.
         */
        void onPayStart();

        /**
         * Called here only from the Alipay flow, on the UI thread, with payChannel 1. tips is
         * "alipay" on success and empty on failure or cancel; orderId comes from the Alipay
         * callback.
         */
        void onPayResult(final boolean success, final int payChannel, final String tips, final long orderId);
    }

}
