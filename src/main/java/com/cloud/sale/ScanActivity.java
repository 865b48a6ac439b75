package com.cloud.sale;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The camera screen that ActivityUtils.scanCode opens through IntentIntegrator. CaptureActivity
 * decodes the code and returns it in the result intent that IntentIntegrator.parseActivityResult
 * reads; declared in the manifest with a portrait orientation.
 */
public class ScanActivity extends CaptureActivity {
}
