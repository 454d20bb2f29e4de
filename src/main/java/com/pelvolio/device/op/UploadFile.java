/*
 * Uploads a local file as a multipart HTTP POST to a URL the caller gives. On status 200 it
 * returns the response body as data with code 0, and then it deletes the local file. Unlike the
 * other operations it does not use operate; it builds its own HttpClient, which is shut down after
 * the request whether the request completes or throws.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;

import java.io.File;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;

/**
 * 上传文件，返回服务器响应内容或null，上传后删除本地文件
 */
public class UploadFile extends OPBase {

	public UploadFile(Context context) {
		super(context);
	}

	/**
	 * @param params
	 *            params[0] - filePath params[1] - actionUrl
	 */
	@Override
	public TaskResult execute(Object... params) {
		TaskResult result = new TaskResult(10099);
		String filePath = (String) params[0];
		String actionUrl = (String) params[1];
		HttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
		
		HttpPost httpPost = new HttpPost(actionUrl);
		// The part is always labelled image/jpeg, whatever the file holds.
		FileBody fileBody = new FileBody(new File(filePath), "image/jpeg");

		MultipartEntity multipartEntity = new MultipartEntity();
		multipartEntity.addPart("fileUpload", fileBody);
		httpPost.setEntity(multipartEntity);
		// An IOException here propagates after the shutdown, skipping the file deletion below.
		try {
		HttpResponse response = httpClient.execute(httpPost);
		HttpEntity entity = response.getEntity();
		// Any other status leaves the code at 10099 with no data, and the file is still deleted
		// below.
		if (response.getStatusLine().getStatusCode() == 200) {
			String res = EntityUtils.toString(entity, "UTF-8");
			result.code = 0;
			result.data = res;
		}
		} catch (IOException e) {
			httpClient.getConnectionManager().shutdown();
			throw new RuntimeException(e);
		}
		httpClient.getConnectionManager().shutdown();

		// This runs only after a completed request, so a failed connection leaves the file on
		// disk.
		File file = new File(filePath);
		if (file.exists()) {
			file.delete();
		}
		return result;
	}

}
