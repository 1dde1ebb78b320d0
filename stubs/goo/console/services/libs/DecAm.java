/*
 * Plain stand-in for the console SDK's decryption of the app's data, which is not written: the
 * text is handed on unchanged, and the bundled data is plain text.
 */
package goo.console.services.libs;

public class DecAm {

	public DecAm(boolean enabled) {
	}

	public String decrypt(String text) {
		return text;
	}
}
