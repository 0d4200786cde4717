// Stand-in for the module binding that the Titanium module build generates.
package ti.cloudpush;

public class CloudpushBootstrap implements org.appcelerator.kroll.KrollExternalModule
{
}
