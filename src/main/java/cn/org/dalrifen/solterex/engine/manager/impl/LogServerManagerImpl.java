/*
 * Reports app lifecycle events to the server as "log_log" commands with the actions start, stop,
 * sleep and wake. Each method builds a command with no body and sends it through HttpHelper with
 * an empty tag and the callback turned off, so no reply is processed.
 */
package cn.org.dalrifen.solterex.engine.manager.impl;

import cn.org.dalrifen.solterex.engine.manager.LogServerManager;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;

public class LogServerManagerImpl implements LogServerManager{

	
	@Override
	public void start() {
		
		EncryptedCommand command = new EncryptedCommand("log_log", "start") {

			@Override
			public Object buildBody() {
				return null;
			}
		};

		HttpHelper helper = new HttpHelper(command, "");
		// With no callback and an empty tag, the request is sent once and any server response or
		// error is ignored by this class.
		helper.setHasCallback(false);
		helper.fetchData();

	}

	@Override
	public void stop() {
		EncryptedCommand command = new EncryptedCommand("log_log", "stop") {

			@Override
			public Object buildBody() {
				return null;
			}
		};

		HttpHelper helper = new HttpHelper(command, "");
		helper.setHasCallback(false);
		helper.fetchData();
	}

	@Override
	public void sleep() {
		EncryptedCommand command = new EncryptedCommand("log_log", "sleep") {

			@Override
			public Object buildBody() {
				return null;
			}
		};

		HttpHelper helper = new HttpHelper(command, "");
		helper.setHasCallback(false);
		helper.fetchData();
	}

	@Override
	public void wake() {
		EncryptedCommand command = new EncryptedCommand("log_log", "wake") {

			@Override
			public Object buildBody() {
				return null;
			}
		};

		HttpHelper helper = new HttpHelper(command, "");
		helper.setHasCallback(false);
		helper.fetchData();
	}

	
}
