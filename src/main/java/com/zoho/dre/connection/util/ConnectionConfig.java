package com.zoho.dre.connection.util;

import java.util.ResourceBundle;

/**
 * Settings of the connections module, read from ConnectionConfig.properties on the class path.
 */
public class ConnectionConfig
{
	private static final ResourceBundle CONFIG = ResourceBundle.getBundle("ConnectionConfig");

	public static String getString(String key)
	{
		return CONFIG.getString(key);
	}
}
