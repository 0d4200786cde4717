// Stand-in for the module binding that the Titanium module build generates.
package ti.barcode;

public class BarcodeBootstrap implements org.appcelerator.kroll.KrollExternalModule
{
}
