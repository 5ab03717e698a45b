/*
 * Checks that enabling the plugin plugin.yml names leaves getInstance returning that same object.
 */
package melnolor.icecloudgenerator;

import static org.junit.Assert.assertSame;

import org.bukkit.StandInServer;
import org.junit.Test;

public class LoadTest {

	@Test
	public void thePluginThatPluginYmlNamesIsTheInstanceOnceEnabled() throws Exception {
		assertSame(StandInServer.enable(), IceCloudGenerator.getInstance());
	}
}
