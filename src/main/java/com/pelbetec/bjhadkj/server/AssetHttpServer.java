/*
 * Runs an embedded HTTP server on port 8899 that maps each request path to an asset file and
 * streams it back. It answers 404 for an empty path or a missing asset, and 500 with the exception
 * message for other read errors.
 */
package com.pelbetec.bjhadkj.server;

import android.content.res.AssetManager;

import com.braleto.sdjj282.net.NetApplication;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import fi.iki.elonen.NanoHTTPD;

/**
 * Serves the app's assets to the web views at http://localhost:PORT/&lt;asset path&gt;.
 * start(timeout) and stop() are NanoHTTPD's.
 */
public class AssetHttpServer extends NanoHTTPD {
    public static final int PORT = 8899;

    private final AssetManager assets;

    public AssetHttpServer() {
        super("localhost", PORT);
        // Reads the application instance, so NetApplication must exist before the server is built.
        assets = NetApplication.getInstance().getAssets();
    }

    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri();
        // Strips every leading slash, so both /img/a.png and //img/a.png open the asset img/a.png.
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        if (path.isEmpty()) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
        }
        try {
            InputStream input = assets.open(path);
            Response response = newChunkedResponse(Response.Status.OK, getMimeTypeForFile(path), input);
            // Lets pages from other origins read the response.
            response.addHeader("Access-Control-Allow-Origin", "*");
            return response;
        } catch (FileNotFoundException e) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.getMessage());
        }
    }
}
