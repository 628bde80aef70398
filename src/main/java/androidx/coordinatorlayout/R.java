package androidx.coordinatorlayout;

public final class R {
  private R() {}

  public static final class attr {
    public static final int coordinatorLayoutStyle = 2130969031;

    public static final int keylines = 2130969357;

    public static final int layout_anchor = 2130969378;

    public static final int layout_anchorGravity = 2130969379;

    public static final int layout_behavior = 2130969380;

    public static final int layout_dodgeInsetEdges = 2130969429;

    public static final int layout_insetEdge = 2130969445;

    public static final int layout_keyline = 2130969446;

    public static final int statusBarBackground = 2130970174;

    private attr() {}
  }

  public static final class id {
    public static final int bottom = 2131296390;

    public static final int end = 2131296587;

    public static final int left = 2131296791;

    public static final int none = 2131296931;

    public static final int right = 2131297026;

    public static final int start = 2131297155;

    public static final int top = 2131297255;

    private id() {}
  }

  public static final class style {
    public static final int Widget_Support_CoordinatorLayout = 2131886900;

    private style() {}
  }

  public static final class styleable {
    public static final int[] CoordinatorLayout = {
      2130969357, 2130970174
    };

    public static final int CoordinatorLayout_keylines = 0;

    public static final int CoordinatorLayout_statusBarBackground = 1;

    public static final int[] CoordinatorLayout_Layout = {
      16842931, 2130969378, 2130969379, 2130969380, 2130969429, 2130969445, 2130969446
    };

    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;

    public static final int CoordinatorLayout_Layout_layout_anchor = 1;

    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;

    public static final int CoordinatorLayout_Layout_layout_behavior = 3;

    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;

    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;

    public static final int CoordinatorLayout_Layout_layout_keyline = 6;

    private styleable() {}
  }
}
