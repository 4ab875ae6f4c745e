/*
 * A base activity that inflates a data-binding layout, installs its root as the content view, gets
 * a ViewModel from AppViewModelFactory and then calls setupPage. Subclasses supply the layout id,
 * the ViewModel class and the setup step. Because binding and viewModel are lateinit, they may
 * only be used from setupPage onward.
 */
package app.chat.client.core.base

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tech.telbebex.livechat.app.base.AppViewModelFactory

abstract class BaseActivity<VM : ViewModel, B : ViewDataBinding> : ComponentActivity() {
    lateinit var binding: B
    lateinit var viewModel: VM

    abstract fun getViewModelClass(): Class<VM>

    abstract fun getLayoutId(): Int

    abstract fun setupPage()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewDataBinding.inflateInternal(layoutInflater, getLayoutId(), null, false, DataBindingUtil.getDefaultComponent())
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, AppViewModelFactory)[getViewModelClass()]
        setupPage()
    }
}
