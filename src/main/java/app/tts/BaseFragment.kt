package app.tts

import androidx.fragment.app.Fragment

/** The androidx fragment that the speech screens build on. */
abstract class BaseFragment : Fragment()
