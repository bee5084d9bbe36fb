package com.ly.tool.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus

/**
 * Base page: the binding named by the type argument is its view; init and createObserver run once the view
 * exists. Progress is shown by the hosting BaseActivity.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun createObserver()

    open fun useEventBus(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BaseActivity.inflateBinding(javaClass, inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        init(savedInstanceState)
        createObserver()
    }

    fun showProgress() {
        (activity as? BaseActivity<*>)?.showProgress()
    }

    fun hideProgress() {
        (activity as? BaseActivity<*>)?.hideProgress()
    }

    /**
     * The hosting BaseActivity shows the states, as its own useRequest does.
     */
    fun useRequest(viewModel: BaseViewModel) {
        viewModel.loadStateLiveData.observe(viewLifecycleOwner) { state ->
            (activity as? BaseActivity<*>)?.onLoadState(state)
        }
    }

    override fun onDestroyView() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }
}
