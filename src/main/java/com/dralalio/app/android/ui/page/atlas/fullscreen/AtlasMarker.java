/*
 * Declares no members, so implementing it adds only a type.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

public interface AtlasMarker {

}
