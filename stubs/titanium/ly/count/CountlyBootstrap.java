// Stand-in for the module binding that the Titanium module build generates.
package ly.count;

public class CountlyBootstrap implements org.appcelerator.kroll.KrollExternalModule
{
}
