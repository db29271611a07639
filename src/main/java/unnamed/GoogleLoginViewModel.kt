package unnamed

import androidx.lifecycle.ViewModel

/** The sign-in screen's view model; the screen keeps its state in AccountManager. */
class GoogleLoginViewModel : ViewModel()
