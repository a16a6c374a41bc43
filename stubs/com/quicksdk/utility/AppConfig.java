/* Stand-in for the host framework that loads the adapters, which can't be had here. */
package com.quicksdk.utility;

/**
 * The game's configuration: its channel type and product code.
 */
public class AppConfig {

	private static final AppConfig instance = new AppConfig();

	private String channelType;
	private String productCode;

	public static AppConfig getInstance() {
		return instance;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
}
