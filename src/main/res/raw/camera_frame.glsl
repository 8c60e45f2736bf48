#extension GL_OES_EGL_image_external : require
// Copies a camera or video frame (an external texture) into a plain texture for the blur.
precision mediump float;
uniform samplerExternalOES image;
varying vec2 texCoord;

void main() {
    gl_FragColor = texture2D(image, texCoord);
}
