/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.renvivo.app.ui.home.vm

import com.renvivo.base.viewmodel.BaseViewModel

class ScanCodeViewModel : BaseViewModel()
