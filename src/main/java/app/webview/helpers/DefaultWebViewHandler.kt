/*
 * Adds nothing to BaseWebHandler and serves as a concrete instance of it.
 */
package app.webview.helpers

import app.base.BaseWebHandler

class DefaultWebViewHandler : BaseWebHandler() {
}
