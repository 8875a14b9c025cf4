/*
 * Fabric client entry point that constructs a TritiumClient and then registers the "tritium"
 * configuration screen.
 */
package org.daldanex.tritium.client;

import me.zcraft.tconfig.client.TritiumConfigScreenReg;

import net.fabricmc.api.ClientModInitializer;

public class TritiumFabricClient implements ClientModInitializer {

	/**
	 * Fabric calls this at client startup.
	 */
	@Override
	public void onInitializeClient() {
		// 初始化游戏客户端
		new TritiumClient();
		// 注册 TritiumConfig 配置界面
		TritiumConfigScreenReg.registerConfigScreen("tritium");
	}
}
