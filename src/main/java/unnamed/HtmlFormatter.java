package unnamed;

import android.text.Html;
import android.text.Spanned;

/** Turns the HTML of a server message into styled text (API 24 and up). */
public final class HtmlFormatter {
    private HtmlFormatter() {
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
