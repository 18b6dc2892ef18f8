/*
 * Lets the user choose one of seven colors in a bottom sheet and reports the choice. Checking a
 * toggle resolves its color resource to an int, stores it in selectedColor and passes it to the
 * listener. Apply and cancel notify the listener before dismissing, while close only dismisses.
 * After the colors row is first laid out, the toggle matching selectedColor is checked, which runs
 * the same change handler, so the starting color is reported to the listener as well.
 * selectedColor is written to and read back from the saved state under one key.
 */
package org.greenrobot.notes.ui.create

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import notesmodule.R

import org.greenrobot.notes.databinding.ColorPickerSheetBinding

/**
 * Bottom sheet with a fixed set of color options. The listener and starting color are supplied
 * through newInstance; after a recreation the color comes back from the saved state and the caller
 * sets the listener again.
 */
class ColorPickerSheet : BottomSheetDialogFragment() {

  private var binding: ColorPickerSheetBinding? =
      null
  /**
   * Kept internal so newInstance can set it; while null, selections are still stored but not
   * reported.
   */
  internal var listener: OnColorSelectedListener? =
      null
  /**
   * Holds a resolved color int, not a resource id; its default of 0 equals Color.TRANSPARENT,
   * which selects the "none" toggle.
   */
  private var selectedColor = 0
  private var behavior: BottomSheetBehavior<*>? =
      null

  interface OnColorSelectedListener {
    fun onColorSelected(color: Int)

    fun onApply()

    fun onCancel()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Overwrites the value from newInstance only when a saved bundle exists; on first creation the
    // newInstance value stays.
    savedInstanceState?.let { selectedColor = it.getInt("selected_color") }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putInt("selected_color", selectedColor)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding =
        ColorPickerSheetBinding.inflate(
            inflater,
            container,
            false
        )

    return requireBinding().root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // From here on requireBinding throws, so no view callback may run after this point.
    binding = null
    behavior?.removeBottomSheetCallback(
        sheetCallback
    )
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(
        view, savedInstanceState
    )
    bindListeners()
  }

  private fun bindListeners() {

    // Each toggle follows the same pattern: a check stores and reports its color, and both check
    // and uncheck restyle the button.
    requireBinding().colorBlueDark.setOnCheckedChangeListener { buttonView, isChecked ->
      if (isChecked) {
        selectedColor = ContextCompat.getColor(requireContext(), R.color.mn_nts_color_blue_dark)
        listener?.onColorSelected(selectedColor)
      }
      applyCheckedStyle(
        buttonView,
        isChecked
    )
    }
    requireBinding().colorBlueLight.setOnCheckedChangeListener { buttonView, isChecked ->
      if (isChecked) {
        selectedColor = ContextCompat.getColor(requireContext(), R.color.mn_nts_color_blue_light)
        listener?.onColorSelected(selectedColor)
      }
      applyCheckedStyle(
        buttonView,
        isChecked
    )
    }
    requireBinding().colorOrange.setOnCheckedChangeListener { buttonView, isChecked ->
      if (isChecked) {
        selectedColor = ContextCompat.getColor(requireContext(), R.color.mn_nts_color_orange)
        listener?.onColorSelected(selectedColor)
      }
      applyCheckedStyle(
        buttonView,
        isChecked
    )
    }
    requireBinding().colorPink.setOnCheckedChangeListener { buttonView, isChecked ->
      if (isChecked) {
        selectedColor = ContextCompat.getColor(requireContext(), R.color.mn_nts_color_pink)
        listener?.onColorSelected(selectedColor)
      }
      applyCheckedStyle(
        buttonView,
        isChecked
    )
    }
    requireBinding().colorYellow.setOnCheckedChangeListener { buttonView, isChecked ->
      if (isChecked) {
        selectedColor = ContextCompat.getColor(requireContext(), R.color.mn_nts_color_yellow)
        listener?.onColorSelected(selectedColor)
      }
      applyCheckedStyle(
        buttonView,
        isChecked
    )
    }
    requireBinding().colorGreenLight.setOnCheckedChangeListener { buttonView, isChecked ->
      if (isChecked) {
        selectedColor = ContextCompat.getColor(requireContext(), R.color.mn_nts_color_green_light)
        listener?.onColorSelected(selectedColor)
      }
      applyCheckedStyle(
        buttonView,
        isChecked
    )
    }
    requireBinding().colorNone.setOnCheckedChangeListener { buttonView, isChecked ->
      if (isChecked) {
        // TRANSPARENT is 0, the same as the field's default, so a fresh sheet with no color maps
        // to this toggle.
        selectedColor = Color.TRANSPARENT
        listener?.onColorSelected(selectedColor)
      }
      applyCheckedStyle(
        buttonView,
        isChecked
    )
    }
    // Apply sends no color; the listener already received it through onColorSelected.
    requireBinding().applyButton.setOnClickListener { v ->
      listener?.onApply()
      dismiss()
    }
    requireBinding().cancelButton.setOnClickListener { v ->
      listener?.onCancel()
      dismiss()
    }
    // Unlike cancel, close dismisses without calling onCancel.
    requireBinding().closeButton.setOnClickListener { v -> dismiss() }
    // Selection waits for the first layout because applyCheckedStyle reads view sizes, which are 0
    // before layout.
    requireBinding().colorsContainer.getViewTreeObserver()
        .addOnGlobalLayoutListener(
            object :
                ViewTreeObserver.OnGlobalLayoutListener {
              override fun onGlobalLayout() {
                // Removed immediately so the starting color is checked once, not on every later
                // layout pass.
                requireBinding().colorsContainer.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(
                        this
                    )

                selectCurrentColor()
              }
            })
  }

  /**
   * Sizes are derived from the current size, so each call is relative: a 48x48 toggle grows to
   * 56x56 when checked and returns to 48x48 when unchecked.
   */
  private fun applyCheckedStyle(
    view: View,
    checked: Boolean
  ) {
    var width = view.getWidth()
    if (checked) {
      view.setElevation(10f)
      width += 8
      var height = view.getHeight()
      height += 8

      // The new params replace any existing LinearLayout params on the view, keeping only width
      // and height.
      view.setLayoutParams(
        LinearLayout.LayoutParams(
          ViewGroup.LayoutParams(
            width,
            height
        )
      )
      )
    } else {
      view.setElevation(0f)
      width -= 8
      var height = view.getHeight()
      height -= 8

      view.setLayoutParams(
        LinearLayout.LayoutParams(
          ViewGroup.LayoutParams(
            width,
            height
        )
      )
      )
    }
  }

  private val sheetCallback =
      object :
          BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(
          bottomSheet: View,
          newState: Int
        ) {
          // Reacts only to the hidden state; slide and other state changes are ignored.
          if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dismiss()
            if (behavior != null) {
              behavior?.setState(
                  BottomSheetBehavior.STATE_COLLAPSED
              )
            }
          }
        }

        override fun onSlide(
          bottomSheet: View,
          slideOffset: Float
        ) {
        }
      }

  /**
   * Tests run in a fixed order and the first equal color wins; a color matching none of them
   * leaves every toggle unchecked. Checking fires the toggle's change handler, which reports the
   * color to the listener again.
   */
  private fun selectCurrentColor() {
    val color = selectedColor

    if (color == ContextCompat.getColor(
        requireContext(),
        R.color.mn_nts_color_green_light
        )
    ) {
      requireBinding().colorGreenLight.setChecked(
          true
      )
    } else if (color == ContextCompat.getColor(
        requireContext(),
        R.color.mn_nts_color_yellow
        )
    ) {
      requireBinding().colorYellow.setChecked(
          true
      )
    } else if (color == ContextCompat.getColor(
        requireContext(),
        R.color.mn_nts_color_pink
        )
    ) {
      requireBinding().colorPink.setChecked(
          true
      )
    } else if (color == ContextCompat.getColor(
        requireContext(),
        R.color.mn_nts_color_orange
        )
    ) {
      requireBinding().colorOrange.setChecked(
          true
      )
    } else if (color == ContextCompat.getColor(
        requireContext(),
        R.color.mn_nts_color_blue_light
        )
    ) {
      requireBinding().colorBlueLight.setChecked(
          true
      )
    } else if (color == ContextCompat.getColor(
        requireContext(),
        R.color.mn_nts_color_blue_dark
        )
    ) {
      requireBinding().colorBlueDark.setChecked(
          true
      )
    } else if (color == Color.TRANSPARENT) {
      requireBinding().colorNone.setChecked(
          true
      )
    }
  }

  private fun requireBinding(): ColorPickerSheetBinding {
    // Valid only between onCreateView and onDestroyView; outside that window it throws
    // NullPointerException.
    return binding!!
  }

  companion object {
    /**
     * Listener and color are set on the instance, not in arguments, so after recreation the
     * listener is null until the caller sets it.
     */
    fun newInstance(
      onItemSelected: OnColorSelectedListener,
      selectedColor: Int
    ): ColorPickerSheet {
      val sheet = ColorPickerSheet()
      sheet.listener = onItemSelected
      sheet.selectedColor = selectedColor
      return sheet
    }
  }
}
