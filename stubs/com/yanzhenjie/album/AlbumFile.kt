// Stand-in for the album picker's picked file (not served).
package com.yanzhenjie.album

class AlbumFile(val path: String)
