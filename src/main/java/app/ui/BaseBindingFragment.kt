/*
 * A base Fragment that builds its ViewBinding through the constructor's inflater function. The
 * binding is created once in onCreateView and kept. When the view is created again, the same root
 * is returned. createBinding is called after the view exists, and subclasses reach the binding
 * through binding or getBinding.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * 뷰바인딩을 사용하는 모든 Fragment에서 공통으로 상속하기 위해서 사용하는 클래스.
 *
 * @param bindingInflater LayoutInflater 로 ViewBinding 객체를 만드는 함수
 */
abstract class BaseBindingFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : Fragment() {
    /**
     * Stays null until onCreateView runs.
     */
    private var _binding: VB? = null

    protected val binding: VB?
        @JvmName("binding") get() = _binding

    protected fun getBinding(): VB? = _binding

    protected abstract fun createBinding(): VB?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the root already built, so the layout is inflated only once for each fragment
        // instance.
        if (_binding != null) {
            return _binding!!.root
        }

        // Uses the fragment's own layoutInflater and no container, so the root is inflated without
        // a parent.
        _binding = bindingInflater.invoke(layoutInflater)

        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after the view exists, and its return value is ignored here.
        createBinding()
    }

    /**
     * Registered as a field initializer, which happens during construction, before the fragment is
     * created, as the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        handlePermissionResult(isGranted)
    }

    private fun handlePermissionResult(isGranted: Boolean) {
    }
}
