// Stand-in for the module binding that the Titanium module build generates.
package ti.map;

public class MapBootstrap implements org.appcelerator.kroll.KrollExternalModule
{
}
