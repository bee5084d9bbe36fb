/*
 * Robolectric tests of PayActivity against a ToolStubServer started before each test, with an
 * account registered in setUp and logged in through logIn where a test needs it. Screens starts
 * the activities and destroys them all in tearDown, before the server stops. The tests read
 * products from the RecyclerView, find the selected one by the drawable resource behind each
 * ivCheck, and wait for a toast as the sign that a payment or status request has answered. The
 * last test points HttpUtils at a local HttpServer to control what the order status request
 * receives.
 */
package com.ly.tool.activity

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dravetix.beidou.R
import com.dravetix.beidou.Screens
import com.dravetix.beidou.TestSupport
import com.ly.tool.dialog.DialogVipAgreementConfirm
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.RegisterUserDto
import com.ly.tool.stubserver.ToolStubServer
import com.ly.tool.util.CacheUtils
import com.ly.tool.viewmodel.PayViewModel
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Buying VIP against the stand-in server; the Alipay stand-in answers unpaid and WeChat is not installed. */
@RunWith(RobolectricTestRunner::class)
class PayActivityTest {

    private lateinit var server: ToolStubServer
    private val screens = Screens()

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        // runBlocking makes registration finish before any test starts, so logIn and the login
        // screen find the account.
        runBlocking { HttpUtils.getService(ServiceApiKotlin::class.java).register(RegisterUserDto("frank", "abc123")) }
    }

    @After
    fun tearDown() {
        screens.destroyAll()
        server.stop()
    }

    private fun logIn() {
        val login = runBlocking { HttpUtils.getService(ServiceApiKotlin::class.java).login(RegisterUserDto("frank", "abc123")) }
        // Stores the server's login data in CacheUtils, which is where PayActivity looks for a
        // logged-in user; the !! fails the test at once if login returned nothing.
        CacheUtils.setLoginData(login!!.data)
    }

    private fun products(pay: PayActivity): List<View> {
        val recycler = pay.findViewById<RecyclerView>(R.id.recycler)
        // Products come from the server asynchronously, so the adapter is polled until it holds
        // items.
        TestSupport.waitUntil("the products") { recycler.adapter!!.itemCount > 0 }
        // Measuring and laying out by hand at 1080 by 1920 makes the RecyclerView attach child
        // views, which getChildAt then reads.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 1920)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /**
     * A row counts as checked when its ivCheck drawable was created from pay_item_check; the
     * result holds row positions.
     */
    private fun checkedIndexes(items: List<View>) = items.indices.filter {
        shadowOf(items[it].findViewById<ImageView>(R.id.ivCheck).drawable).createdFromResId == R.drawable.pay_item_check
    }

    private fun payAndWaitForToast(click: View) {
        // Clearing toasts first makes the wait end on this click's answer rather than on an
        // earlier toast.
        ShadowToast.reset()
        click.performClick()
        TestSupport.waitUntil("the payment answer") { ShadowToast.getTextOfLatestToast() != null }
    }

    @Test
    fun chooseProductConfirmAgreementThenAlipayAndWeChatEndUnpaid() {
        logIn()
        val pay = screens.start(PayActivity::class.java)
        var items = products(pay)
        assertEquals(listOf("订阅1个月VIP会员", "订阅1年VIP会员", "订阅永久会员VIP会员"),
            items.map { it.findViewById<TextView>(R.id.tvTime).text.toString() })
        assertEquals("18", items[0].findViewById<TextView>(R.id.tvMoney).text.toString())
        // The first product starts out selected.
        assertEquals(listOf(0), checkedIndexes(items))

        // Clicking the second row moves the check to it; products is called again to read the rows
        // as they are after the click.
        items[1].performClick()
        items = products(pay)
        assertEquals(listOf(1), checkedIndexes(items))

        // The agreement checkbox is not yet checked, so tvAliPay opens DialogVipAgreementConfirm
        // instead of paying at once.
        pay.findViewById<View>(R.id.tvAliPay).performClick()
        val agreement = ShadowDialog.getLatestDialog() as DialogVipAgreementConfirm
        assertTrue(agreement.isShowing)
        // Confirming goes on to pay. The answer is the failure toast, and the checkbox is left
        // checked, so the next payment shows no dialog.
        payAndWaitForToast(agreement.findViewById(R.id.tvConfirm))
        assertEquals("订单支付失败", ShadowToast.getTextOfLatestToast())
        assertTrue(pay.findViewById<CheckBox>(R.id.checkbox).isChecked)

        // With the checkbox already checked, tvWxPay pays directly, and the toast is the
        // not-installed text.
        payAndWaitForToast(pay.findViewById(R.id.tvWxPay))
        assertEquals("没有安装微信！", ShadowToast.getTextOfLatestToast())
        // Both attempts created an order for the year product selected above, one per pay type,
        // and both are still PENDING on the server.
        assertEquals(listOf("BEIDOU_HELPER_YEAR:ALIPAY_APP:PENDING", "BEIDOU_HELPER_YEAR:WXPAY_APP:PENDING"),
            server.getOrders().map { "${it["sku"].asString}:${it["payType"].asString}:${it["payStatus"].asString}" })
        // Neither failed payment closes the screen.
        assertFalse(pay.isFinishing)
    }

    @Test
    fun loggedOutUserGetsTheNotLoggedInTipWhoseLoginLoadsTheProducts() {
        // Without logIn there is no login data, so the activity opens a not-logged-in AlertDialog.
        val cancelled = screens.start(PayActivity::class.java)
        val tip = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("您还未登录，请先登录/注册账号！", tip.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button finishes the activity, which is checked once the looper has idled.
        tip.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        TestSupport.idle()
        assertTrue(cancelled.isFinishing)

        val pay = screens.start(PayActivity::class.java)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
        // The positive button started LoginActivity; that intent is taken from the pay activity's
        // shadow and launched through Screens.
        val login = screens.start(LoginActivity::class.java, shadowOf(pay).nextStartedActivity)
        login.findViewById<EditText>(R.id.etUsername).setText("frank")
        login.findViewById<EditText>(R.id.etPassword).setText("abc123")
        login.findViewById<CheckBox>(R.id.cbProtocol).isChecked = true
        login.findViewById<View>(R.id.tvLogin).performClick()
        TestSupport.waitUntil("login") { login.isFinishing }
        // LoginActivity finishes when login succeeds, and the pay screen, still open, then lists
        // three products.
        assertEquals(3, products(pay).size)
        assertFalse(pay.isFinishing)
    }

    @Test
    fun eachPaidAnswerIsSyncedAndAFailedStatusRequestIsAskedAgainAfterAPause() {
        logIn()
        val pay = screens.start(PayActivity::class.java)
        products(pay)
        pay.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        // With the checkbox checked there is no dialog; waiting for the toast lets the unpaid
        // answer settle before a paid result is injected.
        payAndWaitForToast(pay.findViewById(R.id.tvAliPay))

        // Order status from a local server: it drops the first dropFirst connections, then says the order is closed.
        val dropFirst = AtomicInteger()
        // Port 0 lets the system pick a free loopback port, which is read back from address.port
        // below.
        val statusServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        statusServer.createContext("/") { exchange ->
            if (dropFirst.getAndDecrement() > 0) {
                // A connection is dropped by closing it without a response. getAndDecrement counts
                // one drop per request: with 1 set, the first request sees 1 and is dropped, the
                // counter goes to 0, and the next request gets CLOSED.
                exchange.close()
                return@createContext
            }
            val bytes = """{"code":200,"data":{"payStatus":"CLOSED"}}""".toByteArray()
            exchange.responseHeaders.set("Connection", "close")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        statusServer.start()
        // BASE_URL_PROPERTY points HttpUtils at this server, so the status request that follows
        // reaches the handler above.
        System.setProperty(HttpUtils.BASE_URL_PROPERTY, "http://127.0.0.1:${statusServer.address.port}")
        // ViewModelProvider on the activity returns the PayViewModel the activity already holds,
        // so setting its LiveData reaches the screen.
        val alipayResult = ViewModelProvider(pay)[PayViewModel::class.java].alipayResultLiveData
        try {
            // Alipay reports paid (test code alone): the order is synced, also a second time on the same screen.
            for (drops in listOf(0, 1)) {
                // First pass has no drop and is answered at once; the second pass drops one
                // connection, so it needs a retry.
                dropFirst.set(drops)
                val start = System.currentTimeMillis()
                ShadowToast.reset()
                // Sets the paid result code directly, as the payment call itself never returns it.
                alipayResult.value = mapOf("resultStatus" to "9000")
                TestSupport.waitUntil("the order status") { ShadowToast.getTextOfLatestToast() != null }
                assertEquals("交易已关闭", ShadowToast.getTextOfLatestToast())
                // The latest dialog is a ProgressDialog, and it must be hidden once the status
                // answer has arrived.
                assertFalse((ShadowDialog.getLatestDialog() as android.app.ProgressDialog).isShowing)
                // A dropped connection is asked again after the three-second pause.
                assertTrue(System.currentTimeMillis() - start >= drops * 2500)
            }
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges, even after a
            // failed assertion.
            statusServer.stop(0)
        }
    }
}
