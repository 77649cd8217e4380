/*
 * Declares only a serial version id, so it carries no image data.
 */
package com.dorrevel.android.data.dto.staticdata;

import java.io.Serializable;

public class Image implements Serializable
{
	private static final long serialVersionUID = 1L;
}
