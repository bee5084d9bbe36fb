/*
 * Runs the VIP purchase screen: once the user is logged in it loads the products for
 * FeatureEnum.BEIDOU_HELPER, lets the user pick one and pay with Alipay or WeChat Pay. payVip asks
 * PayViewModel to confirm an order, and the LiveData observers set up in createObserver carry each
 * payment onward. WeChat Pay is launched through the WeChat SDK and its outcome comes back as a
 * PayResultEventBus event. Alipay runs PayTask on an IO coroutine and feeds its result map back
 * through alipayResultLiveData. A successful result on either path calls getOrderStatus, which
 * polls the server until the order reaches a final status, and the orderStatusLiveData observer
 * then closes the screen. confirmOrderVO is the shared state between steps: an order observer must
 * set it before any payment result reads its orderNo.
 */
package com.ly.tool.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.ly.tool.adapter.ProductAdapter
import com.ly.tool.base.BaseActivity
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.PayStatusEnum
import com.ly.tool.constants.PayTypeEnum
import com.ly.tool.databinding.ActivityPayBinding
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.dialog.DialogVipAgreementConfirm
import com.ly.tool.dialog.NotLoginTip
import com.ly.tool.ext.ensureLogin
import com.ly.tool.ext.toast
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.BaseDto
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.bean.PayResult
import com.ly.tool.net.common.bean.WxPayAppOrderResult
import com.ly.tool.net.common.bean.WxPayExtraData
import com.ly.tool.net.common.dto.ConfirmOrderDto
import com.ly.tool.net.common.dto.OrderStatusDto
import com.ly.tool.net.common.vo.ConfirmOrderVO
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.net.common.vo.OrderVO
import com.ly.tool.net.common.vo.ProductVO
import com.ly.tool.net.eventbus.PayResultEventBus
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.LogUtils
import com.ly.tool.util.NetUtil
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.ToastUtils
import com.ly.tool.viewmodel.PayViewModel
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayActivity : BaseActivity<ActivityPayBinding>(), ProductAdapter.PayAdapterListener {
    private val viewModel: PayViewModel by viewModels()
    val adapter = ProductAdapter(this, this)
    /**
     * Set by the two pay buttons just before payVip runs; it picks the PayTypeEnum for the order.
     */
    private var isAlipay = false
    /**
     * Assigned only when a non-empty product list arrives; an empty list leaves it uninitialised.
     */
    private lateinit var productList: List<ProductVO>
    /**
     * Written by the WeChat and Alipay order observers and read by onWxPayResult and the Alipay
     * result observer, so an order must be confirmed before its payment result is handled.
     */
    private lateinit var confirmOrderVO: ConfirmOrderVO
    /**
     * Loop flag for getOrderStatus: true while polling, and set to false by any final order
     * status.
     */
    private var shouldLoading = AtomicBoolean(true)

    /**
     * The window layout is applied first in every case. The views and the product load run only
     * after ensureLogin succeeds; otherwise the screen finishes.
     */
    override fun init(savedInstanceState: Bundle?) {
        initLayout()
        ensureLogin(this, {
            initView()
            initShowPayButton()
            initRecyclerView()
            viewModel.loadProducts(FeatureEnum.BEIDOU_HELPER)
        }) { finish() }
    }

    /**
     * Checked on every resume, so logging out elsewhere brings up the tip; its second callback
     * closes the screen.
     */
    override fun onResume() {
        super.onResume()
        if (!CacheUtils.isLogin()) {
            NotLoginTip.instance.show(context, {}, {
                finish()
            })
        }
    }

    /**
     * Reruns init after a login event, which rebinds the click listeners and reloads the products.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSucceed(loginSucceedEvent: LoginSucceedEvent) {
        init(null)
    }

    private fun initView() {
        binding.tvAliPay.setOnClickListener {
            isAlipay = true
            payVip()
        }
        binding.tvWxPay.setOnClickListener {
            isAlipay = false
            payVip()
        }
        binding.tvProtocol.setOnClickListener {
            ProtocolActivity.startIntent(context, ProtocolActivity.VIP_AGREEMENT)
        }
        binding.ivClose.setOnClickListener { finish() }
        // Warns a user who can already use the feature, but it does not block the purchase.
        if (CacheUtils.canUse(FeatureEnum.BEIDOU_HELPER)) {
            DialogTextViewBuilder.Builder(context, "温馨提示", "当前已是VIP，请谨慎购买。", "我知道了").build(false)
        }
    }

    private fun initLayout() {
        // Makes the window full width with its height wrapping the content.
        window?.attributes?.run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = this
        }
        setTitle("VIP会员订阅", true, true)
    }

    /**
     * Checks run in a fixed order: network first, then the agreement checkbox, then the selected
     * product. The confirm dialog ticks the box and calls payVip again, and that second call
     * passes the checkbox test.
     */
    private fun payVip() {
        if (!NetUtil.isNetWorkAvailable(this)) {
            ToastUtils.show("请连接网络")
            return
        }
        if (!binding.checkbox.isChecked) {
            DialogVipAgreementConfirm(context)
                .setOnConfirmClickListener {
                    binding.checkbox.isChecked = true
                    payVip()
                }
                .show()
            return
        }
        val pte = if (isAlipay) PayTypeEnum.ALIPAY_APP else PayTypeEnum.WXPAY_APP
        val product = adapter.checkedProduct
        if (product != null) {
            val dto = ConfirmOrderDto(product.sku, pte, "", payDesc, product.price, "")
            // The two pay types go through different view model calls, and each result arrives on
            // its own LiveData with its own observer.
            if (pte == PayTypeEnum.WXPAY_APP) {
                viewModel.wxConfirmOrder(dto)
            } else {
                viewModel.confirmOrder(dto)
            }
        } else ToastUtils.show("请选择商品")
    }

    /**
     * Delivered on the main thread. Success starts polling with the orderNo saved by the WeChat
     * order observer; failure only shows the event's message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResult(event: PayResultEventBus) {
        if (event.isSucceed) {
            getOrderStatus(confirmOrderVO.orderNo)
        } else {
            ToastUtils.show(event.msg)
        }
    }

    override fun createObserver() {
        useRequest(viewModel)
        // Preselects the first product, so adapter.checkedProduct is non-null as soon as a list is
        // shown.
        viewModel.productListLiveData.observe(this) {
            if (it.isEmpty()) {
                ToastUtils.show("无商品列表")
            } else {
                productList = it
                productList[0].checked = true
                adapter.checkedProduct = productList[0]
                adapter.setDatas(productList)
            }
        }
        viewModel.wxConfirmOrderLiveData.observe(
            this
        ) { confirmOrderVO: ConfirmOrderVO ->
            this@PayActivity.confirmOrderVO = confirmOrderVO
            // Uses the same wxappId config key that initShowPayButton reads, with an empty
            // default.
            val appId: String = CacheUtils.getLoginData().getConfig("wxappId", "")
            //拉起微信支付
            val msgApi = WXAPIFactory.createWXAPI(this@PayActivity, appId)
            // An installed WeChat whose supported API level is below PAY_SUPPORTED_SDK_INT is
            // handled the same as no WeChat at all.
            if (msgApi.wxAppSupportAPI < Build.PAY_SUPPORTED_SDK_INT) {
                toast(this@PayActivity, "没有安装微信！")
            } else {
                // paymentData is parsed as JSON into WxPayAppOrderResult, and its fields are
                // copied one for one into the PayReq.
                lifecycleScope.launch(Dispatchers.IO) {
                    val wxPayOrderResult = Gson().fromJson(
                        confirmOrderVO.paymentData, WxPayAppOrderResult::class.java
                    )
                    val product = adapter.checkedProduct
                    val req = PayReq()
                    req.appId = wxPayOrderResult.appId
                    req.partnerId = wxPayOrderResult.partnerId
                    req.prepayId = wxPayOrderResult.prepayId
                    req.packageValue = wxPayOrderResult.packageValue
                    req.nonceStr = wxPayOrderResult.nonceStr
                    req.timeStamp = wxPayOrderResult.timeStamp
                    req.sign = wxPayOrderResult.sign
                    // extData carries the order number and the currently selected product's name
                    // and price as JSON.
                    req.extData = Gson().toJson(
                        WxPayExtraData(
                            confirmOrderVO.orderNo, product.name, product.price
                        )
                    )

                    msgApi.registerApp(appId)
                    // sendReq only reports whether the request was handed to WeChat, and that is
                    // just logged; the payment outcome arrives later through PayResultEventBus.
                    val b = msgApi.sendReq(req)
                    if (b) {
                        LogUtils.e("支付调起")
                    } else {
                        LogUtils.e("支付没调起")
                    }
                }
            }
        }
        viewModel.confirmOrderLiveData.observe(
            this
        ) { vo: ConfirmOrderVO ->
            confirmOrderVO = vo
            lifecycleScope.launch(Dispatchers.IO) {
                // payV2 blocks until the Alipay flow ends, which is why it runs on Dispatchers.IO;
                // true asks the SDK to show its own loading view. postValue is used because this
                // runs off the main thread.
                val result = PayTask(this@PayActivity).payV2(vo.paymentData, true)
                viewModel.alipayResultLiveData.postValue(result)
            }
        }
        viewModel.alipayResultLiveData.observe(
            this
        ) { result: Map<String, String?>? ->
            val mPayResult = PayResult(result)
            //同步返回需要验证的信息
            val resultInfo: String = mPayResult.result
            val resultStatus = mPayResult.resultStatus

            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
            if (TextUtils.equals(resultStatus, "4000")) {
                ToastUtils.show("订单支付失败")
            } else if (TextUtils.equals(resultStatus, "5000")) {
                ToastUtils.show("重复请求")
            } else if (TextUtils.equals(resultStatus, "6001")) {
                ToastUtils.show("用户取消")
            } else if (TextUtils.equals(resultStatus, "6002")) {
                ToastUtils.show("网络错误")
            } else if (TextUtils.equals(resultStatus, "其它")) {
                ToastUtils.show("其它支付错误")
            } else {
                getOrderStatus(confirmOrderVO.orderNo)
            }
        }

        // Hides the progress dialog opened in getOrderStatus. Success returns RESULT_OK to the
        // caller and closes the screen.
        viewModel.orderStatusLiveData.observe(this) {
            hideProgress()
            if (it.success()) {
                ToastUtils.show("支付成功")
                setResult(RESULT_OK)
                finish()
            } else {
                ToastUtils.show(it.message)
            }
        }
    }

    /**
     * Shows a progress dialog and polls the order status on an IO coroutine, then reports the
     * outcome through orderStatusLiveData.
     */
    private fun getOrderStatus(orderNo: String) {
        showProgress("温馨提示", "正在同步支付数据,请稍后...", true)
        val apiService = HttpUtils.getService(ServiceApiKotlin::class.java)
        lifecycleScope.launch(Dispatchers.IO) {
            // Set again on each call, so a later payment on this screen is synced too; any final
            // status clears it and ends the loop.
            shouldLoading.set(true)
            // An IOException becomes null and is treated as a status that is not final. Other
            // exceptions are not caught here.
            var response = try { apiService.orderStatus(OrderStatusDto(orderNo)) } catch (e: IOException) { null }
            // Polls until the server reports a final status, waiting three seconds before each new
            // request; a failed request, a network error or any other status counts as not final.
            while (true) {
                if (response?.success() == true) {
                    // The response data is cast to OrderVO. PENDING and any status not listed
                    // below leave the flag set, so polling continues.
                    when ((response.data!! as OrderVO).payStatus) {
                        PayStatusEnum.PENDING -> {}

                        // Polling stops first, then the user features are fetched again so the
                        // cached login data reflects the purchase before PaySucceedEventBus is
                        // posted. If that fetch fails, polling still stops and an error message is
                        // posted instead of success.
                        PayStatusEnum.PAID -> {
                            shouldLoading.set(false)
                            val response1 = try { apiService.userFeatures(BaseDto()) } catch (e: IOException) { null }
                            if (response1?.success() == true) {
                                val loginData: LoginVO = CacheUtils.getLoginData()
                                loginData.userFeatures = response1.data
                                CacheUtils.setLoginData(loginData)
                                EventBus.getDefault().post(PaySucceedEventBus())
                                viewModel.orderStatusLiveData.postValue(ApiResponse.ok())
                            } else {
                                viewModel.orderStatusLiveData.postValue(
                                    ApiResponse.fail<Any>("支付成功,获取信息出错,请重试")
                                )
                            }
                        }

                        PayStatusEnum.REFUNDED -> {
                            shouldLoading.set(false)
                            viewModel.orderStatusLiveData.postValue(ApiResponse.fail<Any>("已退款"))
                        }

                        PayStatusEnum.CLOSED -> {
                            shouldLoading.set(false)
                            viewModel.orderStatusLiveData.postValue(ApiResponse.fail<Any>("交易已关闭"))
                        }

                        else -> {}
                    }
                }
                // Tested after the status check, so a final status returns without sleeping.
                // Example: PENDING three times and then PAID means three 3-second waits, about 9
                // s, before the fourth request succeeds.
                if (!shouldLoading.get()) return@launch
                try {
                    // An interrupt is only printed; the loop goes on and sends the next request.
                    Thread.sleep(3000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                response = try { apiService.orderStatus(OrderStatusDto(orderNo)) } catch (e: IOException) { null }
            }
        }
    }

    /**
     * Sent as the description in ConfirmOrderDto and rebuilt on each access. With only WeChat
     * installed it yields "无 支付宝；有 微信。".
     */
    private val payDesc: String
        get() {
            val sb = StringBuffer()
            if (PublicUtil.checkApkExist("com.eg.android.AlipayGphone")) {
                sb.append("有 支付宝；")
            } else {
                sb.append("无 支付宝；")
            }
            if (PublicUtil.checkApkExist("com.tencent.mm")) {
                sb.append("有 微信。")
            } else {
                sb.append("无 微信。")
            }
            return sb.toString()
        }

    //初始化是否显示支付按钮
    //config的key=disableAlipay，value=true/false，默认置空=false，
    //含义是是否禁用支付宝
    private fun initShowPayButton() {
        // Alipay shows unless the config sets disableAlipay to true; a missing key counts as
        // false.
        val disableAlipay: Boolean =
            CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false)
        val wxAppId: String = CacheUtils.getLoginData().getConfig("wxappId", "")
        // WeChat Pay is offered only when a wxappId is configured.
        val disableWxPay = TextUtils.isEmpty(wxAppId)
        // Both buttons are hidden first, then each one is shown again only if its flag allows it.
        binding.tvAliPay.visibility = View.GONE
        binding.tvWxPay.visibility = View.GONE
        val aliFlag = !disableAlipay
        if (aliFlag) {
            binding.tvAliPay.visibility = View.VISIBLE
        }
        val wxFlag = !disableWxPay
        if (wxFlag) {
            binding.tvWxPay.visibility = View.VISIBLE
        }
        // The spacer between the buttons is kept only when both are visible. Example:
        // disableAlipay true with a wxappId set shows only the WeChat button and no spacer.
        if (!aliFlag || !wxFlag) {
            binding.paySpace.visibility = View.GONE
        }
    }

    private fun initRecyclerView() {
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(this)
    }

    override fun onCheckMoney(money: String) {

    }

    override fun useEventBus(): Boolean {
        return true
    }
}
