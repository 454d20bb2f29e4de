/*
 * Shows a card with a name, sign, picture and QR code for the member or group passed in the intent
 * extras. The QR content is "MID=" or "GID=" followed by the id. encodeQrCode uses ZXing to turn
 * it into a pixel bitmap. If both extras are present, the group block runs last and overwrites the
 * member's fields.
 */
package com.pelvolio.device;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelvolio.app.AppConfig;
import com.pelvolio.core.Member;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.U;

import java.util.Hashtable;

public class QRCodeActivity extends BaseActivity {
    // Renders the content as a black-on-white QR code half the screen wide
    private Bitmap encodeQrCode(String content) {
        // For example, a display 1080 pixels wide gives a 540 by 540 code.
        int qrSize = displayMetrics.widthPixels / 2;
        Bitmap result = null;
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // The UTF-8 hint tells ZXing how to turn the text into bytes.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, qrSize, qrSize, hints);

            // Row-major layout: pixel (x=3, y=2) at size 540 sits at index 2*540+3 = 1083.
            int[] pixels = new int[qrSize * qrSize];
            for (int y = 0; y < qrSize; y++) {
                for (int x = 0; x < qrSize; x++) {
                    if (matrix.get(x, y)) {
                        // Set modules become opaque black and the others opaque white.
                        pixels[y * qrSize + x] = 0xff000000;
                    } else {
                        pixels[y * qrSize + x] = 0xffffffff;
                    }
                }
            }

            result = Bitmap.createBitmap(qrSize, qrSize, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, qrSize, 0, 0, qrSize, qrSize);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.qr_code);

        Bundle param = getIntent().getExtras();
        Member member = (Member) param.getSerializable("member");
        MyRow group = U.getRow(param, "group");

        if (member != null) {
            setViewText(R.id.name, member.Name);
            setViewText(R.id.sign, member.Sign);
            loadImage(R.id.header, AppConfig.imageBaseUrl + member.SmallPicture, 0);
            ImageView qrImage = (ImageView) findViewById(R.id.qrImage);
            Bitmap itemBitmap = encodeQrCode("MID=" + member.ID);
            if (itemBitmap != null) {
                qrImage.setImageBitmap(itemBitmap);
            }
        }

        // Checked after the member, so a group also switches the type label and replaces any
        // member text, picture and code.
        if (group != null) {
            setViewTextRes(R.id.typeLabel, R.string.group);
            setViewText(R.id.name, group.getString("Name"));
            setViewText(R.id.sign, group.getString("Sign"));
            loadImage(R.id.header, AppConfig.imageBaseUrl + group.getString("SmallPicture"), 0);
            ImageView qrImage = (ImageView) findViewById(R.id.qrImage);
            Bitmap itemBitmap = encodeQrCode("GID=" + group.getInt("ID"));
            if (itemBitmap != null) {
                qrImage.setImageBitmap(itemBitmap);
            }
        }
    }
}
