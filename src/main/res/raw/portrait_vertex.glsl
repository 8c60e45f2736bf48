// Shared by both programs: pos covers clip space, transform maps it into the source texture.
attribute vec2 pos;
// A 2x2 matrix, columns xy and zw, from clip position to texture offset from the centre.
uniform vec4 transform;
varying vec2 texCoord;
varying vec2 screenPos;

void main() {
    screenPos = pos;
    texCoord = mat2(transform.xy, transform.zw) * pos + 0.5;
    gl_Position = vec4(pos, 0.0, 1.0);
}
