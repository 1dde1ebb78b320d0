/*
 * Plain stand-in for the console SDK's app intro page, fed only by the console's server.
 */
package goo.console.services.comps;

public class AppIntroElement {
}
