// Stand-in for the clipboard plug-in's platform API (HTML and image copy, HTML read).
package clipboard;

public interface UpdateStatusListener {
    void copyHtmlToClipboard(String htmlText) throws ClipboardException;

    void copyImageToClipboard(byte[] imageBytes) throws ClipboardException;

    String getClipboardHtml() throws ClipboardException;
}
