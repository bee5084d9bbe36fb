/*
 * Builds each screen from its subclass's ViewBinding type argument, placed under a title container
 * that stays hidden until setTitle inflates a bar, then runs init and createObserver in that
 * order. inflateBinding finds the binding class by reflection and calls its static inflate;
 * BaseFragment reuses it with a parent. One lazily made progress dialog is shared by showProgress,
 * hideProgress and onLoadState, which useRequest feeds and fragments reach through their host.
 * EventBus registration in onCreate pairs with unregistration in onDestroy.
 */
package com.ly.tool.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.ly.tool.R
import com.ly.tool.databinding.TitleBinding
import com.ly.tool.databinding.TitleBlackLayoutBinding
import com.ly.tool.net.common.LoadState
import com.ly.tool.util.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * Base screen: inflates the binding named by the type argument below a title bar that stays hidden until a
 * title is set, then calls init and createObserver.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Set in onCreate before init runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    val context: Context
        get() = this

    private lateinit var titleContainer: FrameLayout
    /**
     * Null until the first showProgress; after that the same dialog is reused, so repeated Loading
     * states update one dialog instead of stacking new ones.
     */
    private var progressDialog: ProgressDialog? = null

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun createObserver()

    /**
     * Read both when registering and when unregistering, so it must return the same value for the
     * whole life of the screen.
     */
    open fun useEventBus(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // javaClass is the concrete subclass, so the binding type is found on it or an ancestor;
        // without one this throws IllegalStateException.
        binding = inflateBinding(javaClass, layoutInflater)
        titleContainer = FrameLayout(this)
        titleContainer.visibility = View.GONE
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        content.addView(titleContainer, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        content.addView(binding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(content)
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
        // init runs before createObserver, so observers can rely on what init set up.
        init(savedInstanceState)
        createObserver()
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        setTitle(title?.toString() ?: "", false, true)
    }

    /**
     * Shows the title bar: the black one (title_black_layout) or the white one (title), with the title in the
     * centre or at the start. Its return button finishes the screen.
     */
    fun setTitle(title: String, isBlack: Boolean, isCenter: Boolean) {
        // Clearing first makes each call replace the bar rather than add a second one.
        titleContainer.removeAllViews()
        val bar = if (isBlack) {
            TitleBlackLayoutBinding.inflate(layoutInflater, titleContainer, true).root
        } else {
            TitleBinding.inflate(layoutInflater, titleContainer, true).root
        }
        // Both title layouts must contain tvTitle, tvTitleCenter, llRight and llReturn; a missing
        // one makes the lookup return null and the next use throw.
        val tvTitle = bar.findViewById<TextView>(R.id.tvTitle)
        val tvTitleCenter = bar.findViewById<TextView>(R.id.tvTitleCenter)
        tvTitle.text = title
        tvTitleCenter.text = title
        tvTitle.visibility = if (isCenter) View.GONE else View.VISIBLE
        tvTitleCenter.visibility = if (isCenter) View.VISIBLE else View.GONE
        bar.findViewById<View>(R.id.llRight).visibility = View.GONE
        bar.findViewById<View>(R.id.llReturn).setOnClickListener { finish() }
        titleContainer.visibility = View.VISIBLE
    }

    fun showProgress() {
        showProgress("", "加载中...", false)
    }

    fun showProgress(title: String, message: String, cancelable: Boolean) {
        // A finishing screen gets no dialog, so none is opened on a window that is going away.
        if (isFinishing) {
            return
        }
        val dialog = progressDialog ?: ProgressDialog(this).also { progressDialog = it }
        dialog.setTitle(title)
        dialog.setMessage(message)
        dialog.setCancelable(cancelable)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun hideProgress() {
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Loading shows the progress dialog, Succeed hides it, Fail hides it and toasts the message.
     */
    fun useRequest(viewModel: BaseViewModel) {
        // This screen is the lifecycle owner, so states stop arriving once it is destroyed.
        viewModel.loadStateLiveData.observe(this) { onLoadState(it) }
    }

    internal fun onLoadState(state: LoadState) {
        when (state) {
            is LoadState.Loading -> showProgress()
            is LoadState.Succeed -> hideProgress()
            is LoadState.Fail -> {
                hideProgress()
                if (state.message.isNotEmpty()) {
                    ToastUtils.show(state.message)
                }
            }
        }
    }

    override fun onDestroy() {
        hideProgress()
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Calls the static inflate of the first ViewBinding type argument found up the class hierarchy.
         */
        @Suppress("UNCHECKED_CAST")
        internal fun <VB : ViewBinding> inflateBinding(type: Class<*>, inflater: LayoutInflater, vararg more: Any?): VB {
            // Climbs from the concrete class: for class MainActivity :
            // BaseActivity<ActivityMainBinding>(), the first pass reads MainActivity's generic
            // superclass and finds ActivityMainBinding.
            var c: Class<*>? = type
            while (c != null) {
                val generic = c.genericSuperclass
                if (generic is java.lang.reflect.ParameterizedType) {
                    // Only type arguments that are plain classes implementing ViewBinding count; a
                    // type variable left open on an intermediate class is skipped and the search
                    // moves up.
                    val bindingClass = generic.actualTypeArguments.firstOrNull {
                        it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)
                    } as Class<*>?
                    if (bindingClass != null) {
                        // No extra arguments selects inflate(LayoutInflater); BaseFragment passes
                        // a parent and false, which selects the three-parameter inflate, so the
                        // arguments must come in that order.
                        return if (more.isEmpty()) {
                            bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
                        } else {
                            bindingClass.getMethod(
                                "inflate", LayoutInflater::class.java, android.view.ViewGroup::class.java, Boolean::class.javaPrimitiveType
                            ).invoke(null, inflater, *more) as VB
                        }
                    }
                }
                c = c.superclass
            }
            throw IllegalStateException("No ViewBinding type argument on $type")
        }
    }
}
