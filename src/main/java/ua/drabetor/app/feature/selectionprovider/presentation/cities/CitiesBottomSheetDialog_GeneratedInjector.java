/*
 * Injection hook: Hilt_CitiesBottomSheetDialog casts its component to this type to inject the
 * dialog.
 */
package ua.drabetor.app.feature.selectionprovider.presentation.cities;

public interface CitiesBottomSheetDialog_GeneratedInjector {
  void injectCitiesBottomSheetDialog(CitiesBottomSheetDialog citiesBottomSheetDialog);
}
