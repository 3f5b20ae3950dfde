/*
 * Holds named constant integer arrays of seven, two, one and two entries, each listed in ascending
 * order.
 */
package ua.drabetor.app;

public final class R$styleable {
  public static final int[] InputField = {
      2130968701, 2130969185, 2130969230, 2130969231,
      2130969364, 2130969584, 2130970068
    };
  public static final int[] LoginField = {
      2130969355, 2130969356
    };
  public static final int[] ScrimInsetsView = {
      2130969685
    };
  public static final int[] TitledDatePickerDialogView = {
      2130968964, 2130970079
    };
}
