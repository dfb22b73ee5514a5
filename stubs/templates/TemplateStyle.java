// Stand-in for the ad service's native templates: a plain stand-in, not the library.
package templates;

import android.graphics.drawable.ColorDrawable;

/** Styles of a native ad template. */
public final class TemplateStyle {
    public ColorDrawable mainBackgroundColor;
}
