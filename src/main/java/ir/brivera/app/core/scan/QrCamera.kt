package ir.brivera.app.core.scan

import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import android.view.TextureView
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * The back camera, previewed in [view], with its frames decoded for QR codes.
 *
 * [start] opens the camera; frames are decoded only between [resume] and the next code or
 * [pause]. [onCode] and [onError] are called on the main thread.
 */
class QrCamera(
    private val view: TextureView,
    private val onCode: (String) -> Unit,
    private val onError: () -> Unit,
) {
    private val manager = view.context.getSystemService(CameraManager::class.java)
    private val qrReader = QRCodeReader()
    private var thread: HandlerThread? = null
    private var handler: Handler? = null
    private var imageReader: ImageReader? = null
    private var previewSurface: Surface? = null
    @Volatile private var device: CameraDevice? = null
    @Volatile private var session: CameraCaptureSession? = null
    @Volatile private var decoding = false
    @Volatile private var torch = false
    @Volatile private var released = false

    /** Whether the opened camera has a flash that can serve as a torch. */
    var torchAvailable = false
        private set

    /** Opens the back camera; false when there is none or it can't be opened. */
    fun start(): Boolean = try {
        val id = manager?.cameraIdList?.firstOrNull {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) ==
                CameraCharacteristics.LENS_FACING_BACK
        }
        val characteristics = id?.let { manager.getCameraCharacteristics(it) }
        // The largest frame no bigger than 1280 × 720 keeps decoding quick.
        val size = characteristics?.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            ?.getOutputSizes(ImageFormat.YUV_420_888)
            ?.filter { it.width <= 1280 && it.height <= 720 }
            ?.maxByOrNull { it.width * it.height }
        if (id == null || size == null) {
            false
        } else {
            torchAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            val worker = HandlerThread("qr-camera").also { it.start() }
            thread = worker
            handler = Handler(worker.looper)
            imageReader = ImageReader.newInstance(size.width, size.height, ImageFormat.YUV_420_888, 2)
                .apply { setOnImageAvailableListener(::decode, handler) }
            // The camera opens once the preview surface exists.
            if (view.isAvailable) {
                open(id, view.surfaceTexture!!, size.width, size.height)
            } else {
                view.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                        try {
                            open(id, texture, size.width, size.height)
                        } catch (e: Exception) {
                            fail()
                        }
                    }

                    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) = Unit

                    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture) = true

                    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) = Unit
                }
            }
            true
        }
    } catch (e: Exception) {
        // No permission (SecurityException) or no access to the camera service.
        release()
        false
    }

    /** Lets the next frames be decoded and keeps the preview running. */
    fun resume() {
        decoding = true
        repeat()
    }

    /** Stops decoding and the preview until [resume]. */
    fun pause() {
        decoding = false
        try {
            session?.stopRepeating()
        } catch (e: Exception) {
            // The session is already closed.
        }
    }

    fun setTorch(on: Boolean) {
        torch = on
        repeat()
    }

    /** Closes the camera; the object can't be started again. */
    fun release() {
        released = true
        decoding = false
        view.surfaceTextureListener = null
        session?.close()
        session = null
        device?.close()
        device = null
        // Closed on the worker thread, so no frame is being decoded from it meanwhile.
        val frames = imageReader
        imageReader = null
        handler?.post { frames?.close() } ?: frames?.close()
        previewSurface?.release()
        previewSurface = null
        thread?.quitSafely()
        thread = null
    }

    private fun open(id: String, texture: SurfaceTexture, width: Int, height: Int) {
        if (released) return
        texture.setDefaultBufferSize(width, height)
        val preview = Surface(texture).also { previewSurface = it }
        val frames = imageReader?.surface ?: return
        manager!!.openCamera(id, object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                if (released) {
                    camera.close()
                    return
                }
                device = camera
                try {
                    @Suppress("DEPRECATION")
                    camera.createCaptureSession(listOf(preview, frames), object : CameraCaptureSession.StateCallback() {
                        override fun onConfigured(configured: CameraCaptureSession) {
                            if (released) {
                                configured.close()
                                return
                            }
                            session = configured
                            repeat()
                        }

                        override fun onConfigureFailed(failed: CameraCaptureSession) = fail()
                    }, handler)
                } catch (e: Exception) {
                    fail()
                }
            }

            override fun onDisconnected(camera: CameraDevice) {
                camera.close()
                fail()
            }

            override fun onError(camera: CameraDevice, error: Int) {
                camera.close()
                fail()
            }
        }, handler)
    }

    // (Re)issues the preview request with the current torch state.
    private fun repeat() {
        val current = session ?: return
        val camera = device ?: return
        try {
            val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
                addTarget(previewSurface ?: return)
                addTarget(imageReader?.surface ?: return)
                set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                set(CaptureRequest.FLASH_MODE, if (torch) CaptureRequest.FLASH_MODE_TORCH else CaptureRequest.FLASH_MODE_OFF)
            }.build()
            current.setRepeatingRequest(request, null, handler)
        } catch (e: Exception) {
            // The session closed in between; release or the error callback follows.
        }
    }

    private fun decode(reader: ImageReader) {
        val image = reader.acquireLatestImage() ?: return
        try {
            if (!decoding) return
            // The Y plane alone is the luminance QR decoding needs.
            val plane = image.planes[0]
            val data = ByteArray(plane.rowStride * image.height)
            plane.buffer.get(data, 0, plane.buffer.remaining())
            val source = PlanarYUVLuminanceSource(
                data, plane.rowStride, image.height, 0, 0, image.width, image.height, false,
            )
            val text = try {
                qrReader.decode(BinaryBitmap(HybridBinarizer(source))).text
            } catch (e: ReaderException) {
                null
            } finally {
                qrReader.reset()
            }
            if (text != null && decoding) {
                // One code per resume: the next waits until the caller resumes decoding.
                decoding = false
                view.post { if (!released) onCode(text) }
            }
        } finally {
            image.close()
        }
    }

    private fun fail() {
        view.post { if (!released) onError() }
    }
}
